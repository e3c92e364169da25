/*
 * Dagger factory exposing the module's default NotificationInterface. The chain get(),
 * provideInstance, proxyGetDefaultNotificationInterface holds no state beyond the module
 * reference, so the result depends only on what getDefaultNotificationInterface returns at call
 * time. create and the constructor both just store the module.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.notifications.push.domain.NotificationInterface;

public final class NotificationsModule_GetDefaultNotificationInterfaceFactory implements Factory<NotificationInterface> {

  private final NotificationsModule module;

  public NotificationsModule_GetDefaultNotificationInterfaceFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public NotificationInterface get() {
    return provideInstance(module);
  }

  public static NotificationInterface provideInstance(NotificationsModule module) {
    return proxyGetDefaultNotificationInterface(module);
  }

  public static NotificationsModule_GetDefaultNotificationInterfaceFactory create(
          NotificationsModule module) {
    return new NotificationsModule_GetDefaultNotificationInterfaceFactory(module);
  }

  public static NotificationInterface proxyGetDefaultNotificationInterface(NotificationsModule instance) {
    // Null is refused: the call throws a NullPointerException with this message, so code injecting
    // NotificationInterface through this factory never receives null.
    return Preconditions.checkNotNull(instance.getDefaultNotificationInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
