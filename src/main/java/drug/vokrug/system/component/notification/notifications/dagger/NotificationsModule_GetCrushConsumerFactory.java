/*
 * Dagger factory for the ICrashConsumer that NotificationsModule.getCrushConsumer returns. Each
 * get() forwards to provideInstance and then to the proxy, so the module method is invoked anew
 * every time and nothing is cached here.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.notifications.push.domain.ICrashConsumer;

public final class NotificationsModule_GetCrushConsumerFactory implements Factory<ICrashConsumer> {

  private final NotificationsModule module;

  public NotificationsModule_GetCrushConsumerFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public ICrashConsumer get() {
    return provideInstance(module);
  }

  public static ICrashConsumer provideInstance(NotificationsModule module) {
    return proxyGetCrushConsumer(module);
  }

  public static NotificationsModule_GetCrushConsumerFactory create(NotificationsModule module) {
    return new NotificationsModule_GetCrushConsumerFactory(module);
  }

  public static ICrashConsumer proxyGetCrushConsumer(NotificationsModule instance) {
    // The module may not return null; checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.getCrushConsumer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
