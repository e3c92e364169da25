/*
 * Dagger factory for the LED color int supplied by NotificationsModule.getLedColor, boxed to
 * Integer to fit the Factory interface.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;

public final class NotificationsModule_GetLedColorFactory implements Factory<Integer> {

  private final NotificationsModule module;

  public NotificationsModule_GetLedColorFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(NotificationsModule module) {
    // The int from the proxy is autoboxed here; no null check is needed because a primitive cannot
    // be null.
    return proxyGetLedColor(module);
  }

  public static NotificationsModule_GetLedColorFactory create(NotificationsModule module) {
    return new NotificationsModule_GetLedColorFactory(module);
  }

  public static int proxyGetLedColor(NotificationsModule instance) {
    return instance.getLedColor();
  }
}
