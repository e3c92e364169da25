/*
 * Produces IBillingStoreNavigator from a BillingStoreNavigatorImpl via
 * UserModule.provideIBillingStoreNavigator. Both fields are final and set only in the constructor.
 * Every get call runs provideInstance, which calls navigatorProvider.get and passes the result to
 * the proxy. The proxy returns what the module gives back, after a null check.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.navigator.BillingStoreNavigatorImpl;
import javax.inject.Provider;

public final class UserModule_ProvideIBillingStoreNavigatorFactory
    implements Factory<IBillingStoreNavigator> {
  private final UserModule module;

  /**
   * The concrete implementation type is supplied here, while the factory hands out the interface
   * type.
   */
  private final Provider<BillingStoreNavigatorImpl> navigatorProvider;

  public UserModule_ProvideIBillingStoreNavigatorFactory(
      UserModule module, Provider<BillingStoreNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IBillingStoreNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IBillingStoreNavigator provideInstance(
      UserModule module, Provider<BillingStoreNavigatorImpl> navigatorProvider) {
    return proxyProvideIBillingStoreNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIBillingStoreNavigatorFactory create(
      UserModule module, Provider<BillingStoreNavigatorImpl> navigatorProvider) {
    return new UserModule_ProvideIBillingStoreNavigatorFactory(module, navigatorProvider);
  }

  public static IBillingStoreNavigator proxyProvideIBillingStoreNavigator(
      UserModule instance, BillingStoreNavigatorImpl navigator) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideIBillingStoreNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
