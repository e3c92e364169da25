/*
 * Dagger factory for the channel id string, read from NotificationsModule.getChannelId on every
 * get() through provideInstance and the proxy method.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_GetChannelIdFactory implements Factory<String> {

  private final NotificationsModule module;

  public NotificationsModule_GetChannelIdFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(NotificationsModule module) {
    return proxyGetChannelId(module);
  }

  public static NotificationsModule_GetChannelIdFactory create(NotificationsModule module) {
    return new NotificationsModule_GetChannelIdFactory(module);
  }

  public static String proxyGetChannelId(NotificationsModule instance) {
    // An absent id fails here with a NullPointerException rather than being handed to whoever
    // injects the string.
    return Preconditions.checkNotNull(instance.getChannelId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
