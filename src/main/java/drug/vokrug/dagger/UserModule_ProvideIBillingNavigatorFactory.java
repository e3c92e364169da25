/*
 * Provides IBillingNavigator by passing a BillingNavigator to UserModule.provideIBillingNavigator.
 * The constructor stores the module and the provider. get sends them to provideInstance, which
 * resolves the navigator and calls the proxy. The proxy and provideInstance are static, so code
 * holding a module and a navigator can use them directly.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.navigator.BillingNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIBillingNavigatorFactory
    implements Factory<IBillingNavigator> {
  private final UserModule module;

  private final Provider<BillingNavigator> navigatorProvider;

  public UserModule_ProvideIBillingNavigatorFactory(
      UserModule module, Provider<BillingNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IBillingNavigator get() {
    // No state changes here; each call repeats the whole chain.
    return provideInstance(module, navigatorProvider);
  }

  public static IBillingNavigator provideInstance(
      UserModule module, Provider<BillingNavigator> navigatorProvider) {
    return proxyProvideIBillingNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIBillingNavigatorFactory create(
      UserModule module, Provider<BillingNavigator> navigatorProvider) {
    return new UserModule_ProvideIBillingNavigatorFactory(module, navigatorProvider);
  }

  public static IBillingNavigator proxyProvideIBillingNavigator(
      UserModule instance, BillingNavigator navigator) {
    // Non-null results pass through; null throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideIBillingNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
