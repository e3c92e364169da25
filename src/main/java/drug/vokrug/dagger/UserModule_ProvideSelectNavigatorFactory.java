/*
 * Binds ISelectNavigator by routing a SelectNavigatorImpl from its provider through
 * UserModule.provideSelectNavigator, then null-checking what the module returns.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.navigation.SelectNavigatorImpl;
import javax.inject.Provider;

public final class UserModule_ProvideSelectNavigatorFactory implements Factory<ISelectNavigator> {
  private final UserModule module;

  /**
   * Read on every get(). The factory itself caches nothing, so repeated calls reach this provider
   * each time.
   */
  private final Provider<SelectNavigatorImpl> navigatorProvider;

  public UserModule_ProvideSelectNavigatorFactory(
      UserModule module, Provider<SelectNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ISelectNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  /**
   * Static, so callers that hold only the module and the provider can build the navigator without
   * a factory instance.
   */
  public static ISelectNavigator provideInstance(
      UserModule module, Provider<SelectNavigatorImpl> navigatorProvider) {
    return proxyProvideSelectNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideSelectNavigatorFactory create(
      UserModule module, Provider<SelectNavigatorImpl> navigatorProvider) {
    return new UserModule_ProvideSelectNavigatorFactory(module, navigatorProvider);
  }

  public static ISelectNavigator proxyProvideSelectNavigator(
      UserModule instance, SelectNavigatorImpl navigator) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNull(
        instance.provideSelectNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
