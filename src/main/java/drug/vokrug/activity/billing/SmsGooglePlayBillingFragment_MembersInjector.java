/*
 * Dagger members injector for SmsGooglePlayBillingFragment, which is a subtype of
 * BillingServiceFragment since it is passed to that class's setters. It holds the same five
 * providers as the parent injector plus one for SmsGoogleBillingNavigator. injectMembers first
 * fills the five inherited fields through BillingServiceFragment_MembersInjector's static setters,
 * then sets the navigator field through this class's own setter.
 */
package drug.vokrug.activity.billing;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.navigator.SmsGoogleBillingNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class SmsGooglePlayBillingFragment_MembersInjector implements MembersInjector<SmsGooglePlayBillingFragment> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  /**
   * This is the only dependency specific to this subclass; the other five providers mirror the
   * parent injector's.
   */
  private final Provider<SmsGoogleBillingNavigator> navigatorProvider;

  public SmsGooglePlayBillingFragment_MembersInjector(Provider<IUserUseCases> userUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<SmsGoogleBillingNavigator> navigatorProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SmsGooglePlayBillingFragment> create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<SmsGoogleBillingNavigator> navigatorProvider) {
    // Equivalent to the constructor. The six providers are stored in the order given, and none of
    // them is called here.
    return new SmsGooglePlayBillingFragment_MembersInjector(userUseCasesProvider, preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SmsGooglePlayBillingFragment instance) {
    // The inherited fields are filled in the parent's order through its setters, so a change to
    // those setters also affects this injector. If any provider throws, the fields after it,
    // including the navigator, stay unset.
    BillingServiceFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, currentUserInfoProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, billingUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, billingStoreNavigatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(SmsGooglePlayBillingFragment instance,
      SmsGoogleBillingNavigator navigator) {
    // Plain field assignment with no null check, so the field must not be private and a null value
    // is stored unchanged.
    instance.navigator = navigator;
  }
}
