/*
 * Dagger factory that builds NotificationsUserScopeUseCases from six providers: notification use
 * cases, user use cases, image use cases, config use cases, friends use cases and the guests
 * component. Each get() goes through the static provideInstance, which resolves all six providers
 * once and passes them to the constructor in that order, so every call returns a new object.
 * create only stores providers for later lookup, while newNotificationsUserScopeUseCases takes
 * already-built dependencies and calls the constructor directly. The factory holds no state
 * besides the six final provider references and performs no null checks of its own.
 */
package drug.vokrug.system.component.notification.notifications.domain;

import dagger.internal.Factory;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.user.IFriendsUseCases;

import javax.inject.Provider;

public final class NotificationsUserScopeUseCases_Factory implements Factory<NotificationsUserScopeUseCases> {

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;
  private final Provider<UserUseCases> userUseCasesProvider;
  private final Provider<IImageUseCases> imageUseCasesProvider;
  private final Provider<IConfigUseCases> configUseCasesProvider;
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;
  private final Provider<GuestsComponent> guestComponentProvider;

  /**
   * All six providers are stored as given; none is resolved until get() or provideInstance runs,
   * so creating the factory never creates any dependency.
   */
  public NotificationsUserScopeUseCases_Factory(
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<GuestsComponent> guestComponentProvider) {
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.guestComponentProvider = guestComponentProvider;
  }

  @Override
  public NotificationsUserScopeUseCases get() {
    // Delegates to the static path so instance and static construction stay identical.
    return provideInstance(notificationsUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, configUseCasesProvider, friendsUseCasesProvider, guestComponentProvider);
  }

  public static NotificationsUserScopeUseCases provideInstance(
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<GuestsComponent> guestComponentProvider) {
    // Providers are resolved left to right, matching the constructor's parameter sequence:
    // notifications, user, image, config, friends, guests.
    return new NotificationsUserScopeUseCases(notificationsUseCasesProvider.get(), userUseCasesProvider.get(), imageUseCasesProvider.get(), configUseCasesProvider.get(), friendsUseCasesProvider.get(), guestComponentProvider.get());
  }

  public static NotificationsUserScopeUseCases_Factory create(
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<GuestsComponent> guestComponentProvider) {
    return new NotificationsUserScopeUseCases_Factory(notificationsUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, configUseCasesProvider, friendsUseCasesProvider, guestComponentProvider);
  }

  public static NotificationsUserScopeUseCases newNotificationsUserScopeUseCases(
      INotificationsUseCases notificationsUseCases, UserUseCases userUseCases,
      IImageUseCases imageUseCases, IConfigUseCases configUseCases,
      IFriendsUseCases friendsUseCases, GuestsComponent guestComponent) {
    // Direct construction path with no provider lookups, for callers that already hold all six
    // dependencies.
    return new NotificationsUserScopeUseCases(notificationsUseCases, userUseCases, imageUseCases, configUseCases, friendsUseCases, guestComponent);
  }
}
