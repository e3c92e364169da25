/*
 * Supplies IBroadcastNavigator. A BroadcastNavigator from the injected provider is passed to
 * UserModule.provideBroadcastNavigator, and that method's non-null result is what get() returns.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.navigation.BroadcastNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideBroadcastNavigatorFactory
    implements Factory<IBroadcastNavigator> {
  /**
   * Fixed at construction. Its provideBroadcastNavigator method runs once per get().
   */
  private final UserModule module;

  private final Provider<BroadcastNavigator> navigatorProvider;

  public UserModule_ProvideBroadcastNavigatorFactory(
      UserModule module, Provider<BroadcastNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IBroadcastNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  /**
   * Reads navigatorProvider first, then feeds its value to the module call below.
   */
  public static IBroadcastNavigator provideInstance(
      UserModule module, Provider<BroadcastNavigator> navigatorProvider) {
    return proxyProvideBroadcastNavigator(module, navigatorProvider.get());
  }

  /**
   * Builds the factory from a module and a provider. No lookup happens until get() is called.
   */
  public static UserModule_ProvideBroadcastNavigatorFactory create(
      UserModule module, Provider<BroadcastNavigator> navigatorProvider) {
    return new UserModule_ProvideBroadcastNavigatorFactory(module, navigatorProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns null.
   */
  public static IBroadcastNavigator proxyProvideBroadcastNavigator(
      UserModule instance, BroadcastNavigator navigator) {
    return Preconditions.checkNotNull(
        instance.provideBroadcastNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
