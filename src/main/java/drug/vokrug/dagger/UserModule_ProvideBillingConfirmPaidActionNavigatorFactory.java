/*
 * Hands out IBillingConfirmPaidActionNavigator. get() takes a
 * BillingConfirmPaidActionNavigatorImpl from its provider and passes it to
 * UserModule.provideBillingConfirmPaidActionNavigator. It returns the result once it is known not
 * to be null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator;
import drug.vokrug.billing.navigator.BillingConfirmPaidActionNavigatorImpl;
import javax.inject.Provider;

public final class UserModule_ProvideBillingConfirmPaidActionNavigatorFactory
    implements Factory<IBillingConfirmPaidActionNavigator> {
  /**
   * Holds the module whose provide method does the actual mapping from implementation to
   * interface.
   */
  private final UserModule module;

  /**
   * Source of the navigator implementation, read anew on every get().
   */
  private final Provider<BillingConfirmPaidActionNavigatorImpl> navigatorProvider;

  public UserModule_ProvideBillingConfirmPaidActionNavigatorFactory(
      UserModule module, Provider<BillingConfirmPaidActionNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IBillingConfirmPaidActionNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  /**
   * Follows the same path as get() but is static, taking the module and provider as explicit
   * arguments.
   */
  public static IBillingConfirmPaidActionNavigator provideInstance(
      UserModule module, Provider<BillingConfirmPaidActionNavigatorImpl> navigatorProvider) {
    return proxyProvideBillingConfirmPaidActionNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideBillingConfirmPaidActionNavigatorFactory create(
      UserModule module, Provider<BillingConfirmPaidActionNavigatorImpl> navigatorProvider) {
    return new UserModule_ProvideBillingConfirmPaidActionNavigatorFactory(
        module, navigatorProvider);
  }

  /**
   * If the module method returns null, this throws a NullPointerException, so consumers never
   * receive a null navigator.
   */
  public static IBillingConfirmPaidActionNavigator proxyProvideBillingConfirmPaidActionNavigator(
      UserModule instance, BillingConfirmPaidActionNavigatorImpl navigator) {
    return Preconditions.checkNotNull(
        instance.provideBillingConfirmPaidActionNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
