/*
 * Dagger factory for ServiceComponent, which takes a Context and an INotificationsUseCases
 * instance. get() delegates to provideInstance, so every call resolves both providers and builds a
 * new component.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.notifications.push.domain.INotificationsUseCases;

import javax.inject.Provider;

public final class ServiceComponent_Factory implements Factory<ServiceComponent> {
  private final Provider<Context> ctxProvider;

  /**
   * Held as a provider, so the use-cases instance is fetched only when a component is built.
   */
  private final Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider;

  public ServiceComponent_Factory(Provider<Context> ctxProvider,
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    this.ctxProvider = ctxProvider;
    this.notificationsAppScopeUseCasesProvider = notificationsAppScopeUseCasesProvider;
  }

  @Override
  public ServiceComponent get() {
    return provideInstance(ctxProvider, notificationsAppScopeUseCasesProvider);
  }

  public static ServiceComponent provideInstance(Provider<Context> ctxProvider,
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    // The context is resolved first and then the notification use cases, matching the
    // constructor's argument order.
    return new ServiceComponent(ctxProvider.get(), notificationsAppScopeUseCasesProvider.get());
  }

  public static ServiceComponent_Factory create(Provider<Context> ctxProvider,
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    // create keeps both providers unresolved.
    return new ServiceComponent_Factory(ctxProvider, notificationsAppScopeUseCasesProvider);
  }

  public static ServiceComponent newServiceComponent(Context ctx,
      INotificationsUseCases notificationsAppScopeUseCases) {
    // Builds from dependencies that are already resolved, without any provider.
    return new ServiceComponent(ctx, notificationsAppScopeUseCases);
  }
}
