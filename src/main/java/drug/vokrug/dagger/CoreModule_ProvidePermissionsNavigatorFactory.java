/*
 * Supplies an IPermissionsNavigator by feeding a PermissionsNavigator from the injected provider
 * into CoreModule.providePermissionsNavigator. The path is get, then the static provideInstance,
 * which fetches the navigator, then the static proxy, which calls the module and rejects null. The
 * module and provider are fixed at construction and never reassigned.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.navigation.PermissionsNavigator;
import drug.vokrug.permissions.IPermissionsNavigator;

import javax.inject.Provider;

public final class CoreModule_ProvidePermissionsNavigatorFactory
    implements Factory<IPermissionsNavigator> {
  private final CoreModule module;

  private final Provider<PermissionsNavigator> navigatorProvider;

  public CoreModule_ProvidePermissionsNavigatorFactory(
      CoreModule module, Provider<PermissionsNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IPermissionsNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IPermissionsNavigator provideInstance(
      CoreModule module, Provider<PermissionsNavigator> navigatorProvider) {
    // Each call fetches the navigator from the provider again, and this factory stores nothing
    // from it, so reuse depends on the provider.
    return proxyProvidePermissionsNavigator(module, navigatorProvider.get());
  }

  public static CoreModule_ProvidePermissionsNavigatorFactory create(
      CoreModule module, Provider<PermissionsNavigator> navigatorProvider) {
    return new CoreModule_ProvidePermissionsNavigatorFactory(module, navigatorProvider);
  }

  public static IPermissionsNavigator proxyProvidePermissionsNavigator(CoreModule instance,
      PermissionsNavigator navigator) {
    // The module's return value is passed on only if it is not null; otherwise a
    // NullPointerException carries this message.
    return Preconditions.checkNotNull(
        instance.providePermissionsNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
