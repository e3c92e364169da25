/*
 * Fills the dependency fields of an existing QiwiWebPaymentFragment from six javax.inject
 * Providers captured when the injector is built. injectMembers first hands five values to
 * BillingServiceFragment_MembersInjector for the members that helper sets, then sets the
 * fragment's own Qiwi payment repository and user use cases. No value is fetched until injection
 * time: each provider's get() is called inside injectMembers. The static inject methods each write
 * one field directly and can be used on their own.
 */
package drug.vokrug.billing.presentation;

import dagger.MembersInjector;

import drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class QiwiWebPaymentFragment_MembersInjector implements MembersInjector<QiwiWebPaymentFragment> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  private final Provider<IQiwiPaymentRepository> qiwiRepositoryProvider;

  /**
   * Only stores the providers; none is asked for a value here, so a provider that fails or is not
   * yet ready does no harm until injectMembers runs.
   */
  public QiwiWebPaymentFragment_MembersInjector(Provider<IUserUseCases> userUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IQiwiPaymentRepository> qiwiRepositoryProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
    this.qiwiRepositoryProvider = qiwiRepositoryProvider;
  }

  /**
   * Static route to the same injector as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<QiwiWebPaymentFragment> create(
      Provider<IUserUseCases> userUseCasesProvider, Provider<PreferencesComponent> preferencesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IQiwiPaymentRepository> qiwiRepositoryProvider) {
    return new QiwiWebPaymentFragment_MembersInjector(userUseCasesProvider, preferencesProvider, currentUserInfoProvider, billingUseCasesProvider, billingStoreNavigatorProvider, qiwiRepositoryProvider);
  }

  /**
   * The five base-class members are set before the fragment's own two, so the fragment's own user
   * use cases field is written last.
   */
  @Override
  public void injectMembers(QiwiWebPaymentFragment instance) {
    BillingServiceFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, currentUserInfoProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, billingUseCasesProvider.get());
    BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, billingStoreNavigatorProvider.get());
    injectQiwiRepository(instance, qiwiRepositoryProvider.get());
    // The user use cases provider is read a second time here for the fragment's own field, apart
    // from the value given to the base injector above; whether both reads return one object
    // depends on how that provider is scoped.
    injectUserUseCases(instance, userUseCasesProvider.get());
  }

  /**
   * Assigns the field as given, with no null check, so a null repository is stored as null.
   */
  public static void injectQiwiRepository(QiwiWebPaymentFragment instance,
      IQiwiPaymentRepository qiwiRepository) {
    instance.qiwiRepository = qiwiRepository;
  }

  public static void injectUserUseCases(QiwiWebPaymentFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
