/*
 * Dagger members injector that fills the notificationAppScopeUseCases field of
 * NotificationActionsReceiver. injectMembers resolves the provider on each call and passes the
 * value to the static injectNotificationAppScopeUseCases, which writes the field.
 */
package drug.vokrug.receivers;

import dagger.MembersInjector;

import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

import javax.inject.Provider;

public final class NotificationActionsReceiver_MembersInjector implements MembersInjector<NotificationActionsReceiver> {
  private final Provider<NotificationsAppScopeUseCases> notificationAppScopeUseCasesProvider;

  public NotificationActionsReceiver_MembersInjector(
      Provider<NotificationsAppScopeUseCases> notificationAppScopeUseCasesProvider) {
    this.notificationAppScopeUseCasesProvider = notificationAppScopeUseCasesProvider;
  }

  public static MembersInjector<NotificationActionsReceiver> create(
      Provider<NotificationsAppScopeUseCases> notificationAppScopeUseCasesProvider) {
    return new NotificationActionsReceiver_MembersInjector(notificationAppScopeUseCasesProvider);
  }

  @Override
  public void injectMembers(NotificationActionsReceiver instance) {
    injectNotificationAppScopeUseCases(instance, notificationAppScopeUseCasesProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private and must be visible from this
   * package; each call overwrites any earlier value.
   */
  public static void injectNotificationAppScopeUseCases(NotificationActionsReceiver instance,
      NotificationsAppScopeUseCases notificationAppScopeUseCases) {
    instance.notificationAppScopeUseCases = notificationAppScopeUseCases;
  }
}
