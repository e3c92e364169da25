/*
 * Dagger members injector for BillingServiceFragment. It keeps five providers: user use cases,
 * preferences, current user info, billing use cases and the billing store navigator. injectMembers
 * fetches one value from each provider and assigns it through a public static setter.
 * SmsGooglePlayBillingFragment_MembersInjector calls these same setters to fill the fields its
 * fragment inherits, so renaming or removing one here breaks that injector too.
 */
package drug.vokrug.activity.billing;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BillingServiceFragment_MembersInjector implements MembersInjector<BillingServiceFragment> {
  /**
   * Providers are only stored here. Each is queried once per injectMembers call, and its scope
   * decides whether instances are shared.
   */
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  public BillingServiceFragment_MembersInjector(Provider<IUserUseCases> userUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
  }

  public static MembersInjector<BillingServiceFragment> create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider) {
    // Equivalent to the constructor. No dependency is created until injectMembers runs.
    return new BillingServiceFragment_MembersInjector(userUseCasesProvider, preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider);
  }

  @Override
  public void injectMembers(BillingServiceFragment instance) {
    // Fields are set in this fixed order. An exception from any provider leaves the later fields
    // unset.
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCurrentUserInfo(instance, currentUserInfoProvider.get());
    injectBillingUseCases(instance, billingUseCasesProvider.get());
    injectBillingStoreNavigator(instance, billingStoreNavigatorProvider.get());
  }

  public static void injectUserUseCases(BillingServiceFragment instance,
      IUserUseCases userUseCases) {
    // Direct field assignment with no null check, so the field cannot be private and a null value
    // is kept as given. The parameter type is BillingServiceFragment, so subclasses can be passed
    // in as well.
    instance.userUseCases = userUseCases;
  }

  public static void injectPreferences(BillingServiceFragment instance,
      PreferencesComponent preferences) {
    instance.preferences = preferences;
  }

  public static void injectCurrentUserInfo(BillingServiceFragment instance,
      CurrentUserInfo currentUserInfo) {
    instance.currentUserInfo = currentUserInfo;
  }

  public static void injectBillingUseCases(BillingServiceFragment instance,
      IBillingUseCases billingUseCases) {
    instance.billingUseCases = billingUseCases;
  }

  public static void injectBillingStoreNavigator(BillingServiceFragment instance,
      IBillingStoreNavigator billingStoreNavigator) {
    instance.billingStoreNavigator = billingStoreNavigator;
  }
}
