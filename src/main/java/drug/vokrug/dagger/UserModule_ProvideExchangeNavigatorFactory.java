/*
 * Supplies IExchangeNavigator. An ExchangeNavigator from navigatorProvider is handed to
 * UserModule.provideExchangeNavigator, and that result is returned once it is known to be
 * non-null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.exchange.presentation.ExchangeNavigator;
import drug.vokrug.exchange.IExchangeNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideExchangeNavigatorFactory
    implements Factory<IExchangeNavigator> {
  /**
   * Held for the factory's lifetime and called on each request.
   */
  private final UserModule module;

  /**
   * Source of the implementation. Any reuse of instances comes from this provider.
   */
  private final Provider<ExchangeNavigator> navigatorProvider;

  public UserModule_ProvideExchangeNavigatorFactory(
      UserModule module, Provider<ExchangeNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IExchangeNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  /**
   * The static path shared with get(): provider lookup, then the module call.
   */
  public static IExchangeNavigator provideInstance(
      UserModule module, Provider<ExchangeNavigator> navigatorProvider) {
    return proxyProvideExchangeNavigator(module, navigatorProvider.get());
  }

  /**
   * Builds the factory; no lookup happens here.
   */
  public static UserModule_ProvideExchangeNavigatorFactory create(
      UserModule module, Provider<ExchangeNavigator> navigatorProvider) {
    return new UserModule_ProvideExchangeNavigatorFactory(module, navigatorProvider);
  }

  /**
   * Accepts a ready navigator. A null module result throws a NullPointerException.
   */
  public static IExchangeNavigator proxyProvideExchangeNavigator(
      UserModule instance, ExchangeNavigator navigator) {
    return Preconditions.checkNotNull(
        instance.provideExchangeNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
