/*
 * Dagger factory that supplies IAppLifecycleObserver by passing an AppLifecycleObserver from its
 * provider to AppLifeCycleModule.getAppLifecycleObserver. get delegates to the static
 * provideInstance, which resolves the provider and hands the observer to
 * proxyGetAppLifecycleObserver, where the module's return value is null-checked. No instance is
 * cached here, so each get resolves the provider again.
 */
package drug.vokrug.notifications.applifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppLifeCycleModule_GetAppLifecycleObserverFactory implements Factory<IAppLifecycleObserver> {
  private final AppLifeCycleModule module;

  private final Provider<AppLifecycleObserver> observerProvider;

  public AppLifeCycleModule_GetAppLifecycleObserverFactory(
      AppLifeCycleModule module, Provider<AppLifecycleObserver> observerProvider) {
    this.module = module;
    this.observerProvider = observerProvider;
  }

  @Override
  public IAppLifecycleObserver get() {
    return provideInstance(module, observerProvider);
  }

  public static IAppLifecycleObserver provideInstance(
      AppLifeCycleModule module, Provider<AppLifecycleObserver> observerProvider) {
    return proxyGetAppLifecycleObserver(module, observerProvider.get());
  }

  public static AppLifeCycleModule_GetAppLifecycleObserverFactory create(
      AppLifeCycleModule module, Provider<AppLifecycleObserver> observerProvider) {
    return new AppLifeCycleModule_GetAppLifecycleObserverFactory(module, observerProvider);
  }

  public static IAppLifecycleObserver proxyGetAppLifecycleObserver(
      AppLifeCycleModule instance, AppLifecycleObserver observer) {
    // A null from the module method becomes a NullPointerException carrying this message, so null
    // never reaches the injection site.
    return Preconditions.checkNotNull(
        instance.getAppLifecycleObserver(observer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
