/*
 * Performs member injection on a YooKassaWebPaymentFragment using six providers stored at
 * construction. When injectMembers runs, the shared billing members go through
 * BillingServiceFragment_MembersInjector first, and then this fragment's YooKassa web use cases
 * and user use cases fields are assigned. Every value comes from a provider's get() at the moment
 * of injection, not earlier. The two public static setters write one field each and take already
 * resolved values.
 */
package drug.vokrug.billing.presentation;

import dagger.MembersInjector;

import drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class YooKassaWebPaymentFragment_MembersInjector implements MembersInjector<YooKassaWebPaymentFragment> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  private final Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider;

  /**
   * Keeps references to the providers only; resolving them is deferred to injectMembers.
   */
  public YooKassaWebPaymentFragment_MembersInjector(Provider<IUserUseCases> userUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
    this.yooKassaWebUseCasesProvider = yooKassaWebUseCasesProvider;
  }

  /**
   * Factory method that is equivalent to calling the constructor with the same six providers in
   * the same order.
   */
  public static MembersInjector<YooKassaWebPaymentFragment> create(
      Provider<IUserUseCases> userUseCasesProvider, Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider) {
    return new YooKassaWebPaymentFragment_MembersInjector(userUseCasesProvider, preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider, yooKassaWebUseCasesProvider);
  }

  /**
   * The order is base-class members first, then the YooKassa use cases, then the fragment's own
   * user use cases field.
   */
  @Override
  public void injectMembers(YooKassaWebPaymentFragment instance) {
    BillingServiceFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, currentUserInfoProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, billingUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, billingStoreNavigatorProvider.get());
    injectYooKassaWebUseCases(instance, yooKassaWebUseCasesProvider.get());
    // The user use cases provider is queried again here for the fragment's own field, apart from
    // the value given to the base injector; the two reads give the same object only if the
    // provider returns a shared instance.
    injectUserUseCases(instance, userUseCasesProvider.get());
  }

  /**
   * Direct field write with no checks; whatever value is passed, null included, ends up in the
   * fragment.
   */
  public static void injectYooKassaWebUseCases(YooKassaWebPaymentFragment instance,
      YooKassaWebUseCases yooKassaWebUseCases) {
    instance.yooKassaWebUseCases = yooKassaWebUseCases;
  }

  public static void injectUserUseCases(YooKassaWebPaymentFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
