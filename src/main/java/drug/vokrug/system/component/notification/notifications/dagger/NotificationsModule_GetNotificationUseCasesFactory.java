/*
 * Dagger factory that yields INotificationsUseCases by handing a NotificationsUseCasesImpl to
 * NotificationsModule.getNotificationUseCases. The impl comes from a provider held alongside the
 * module; each get() resolves that provider first, then lets the module choose what to return for
 * it, and that result is checked for null.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl;

import javax.inject.Provider;

public final class NotificationsModule_GetNotificationUseCasesFactory implements Factory<INotificationsUseCases> {

  private final NotificationsModule module;

  private final Provider<NotificationsUseCasesImpl> implProvider;

  public NotificationsModule_GetNotificationUseCasesFactory(NotificationsModule module,
      Provider<NotificationsUseCasesImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public INotificationsUseCases get() {
    return provideInstance(module, implProvider);
  }

  public static INotificationsUseCases provideInstance(NotificationsModule module,
      Provider<NotificationsUseCasesImpl> implProvider) {
    // The impl provider is resolved before the module is called, once per request.
    return proxyGetNotificationUseCases(module, implProvider.get());
  }

  public static NotificationsModule_GetNotificationUseCasesFactory create(
      NotificationsModule module, Provider<NotificationsUseCasesImpl> implProvider) {
    return new NotificationsModule_GetNotificationUseCasesFactory(module, implProvider);
  }

  public static INotificationsUseCases proxyGetNotificationUseCases(NotificationsModule instance,
      NotificationsUseCasesImpl impl) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getNotificationUseCases(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
