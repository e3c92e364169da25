/*
 * Supplies an ISystemSettingsNavigator by passing a SystemSettingsNavigatorImpl from the injected
 * provider through CoreModule.provideSettingsNavigator. get goes through the static
 * provideInstance, which obtains the implementation and calls the static proxy, where the module
 * method's result is checked for null. The static methods need no factory instance, so code
 * holding a module and a provider can call them directly.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.navigation.SystemSettingsNavigatorImpl;
import drug.vokrug.settings.ISystemSettingsNavigator;

import javax.inject.Provider;

public final class CoreModule_ProvideSettingsNavigatorFactory
    implements Factory<ISystemSettingsNavigator> {
  private final CoreModule module;

  private final Provider<SystemSettingsNavigatorImpl> navigatorProvider;

  public CoreModule_ProvideSettingsNavigatorFactory(
      CoreModule module, Provider<SystemSettingsNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ISystemSettingsNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static ISystemSettingsNavigator provideInstance(
      CoreModule module, Provider<SystemSettingsNavigatorImpl> navigatorProvider) {
    // The implementation is requested from the provider on each get, so this class adds no caching
    // of its own.
    return proxyProvideSettingsNavigator(module, navigatorProvider.get());
  }

  public static CoreModule_ProvideSettingsNavigatorFactory create(
      CoreModule module, Provider<SystemSettingsNavigatorImpl> navigatorProvider) {
    return new CoreModule_ProvideSettingsNavigatorFactory(module, navigatorProvider);
  }

  public static ISystemSettingsNavigator proxyProvideSettingsNavigator(CoreModule instance,
      SystemSettingsNavigatorImpl navigator) {
    // If provideSettingsNavigator returns null, this throws NullPointerException with the message
    // below rather than returning it.
    return Preconditions.checkNotNull(
        instance.provideSettingsNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
