/*
 * Dagger factory that yields the Class object returned by
 * NotificationsModule.getActionReceiverClazz. get() goes through provideInstance to the proxy
 * method, which asks the module on every call and rejects a null result.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_GetActionReceiverClazzFactory implements Factory<Class<?>> {

  private final NotificationsModule module;

  public NotificationsModule_GetActionReceiverClazzFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public Class<?> get() {
    return provideInstance(module);
  }

  public static Class<?> provideInstance(NotificationsModule module) {
    return proxyGetActionReceiverClazz(module);
  }

  public static NotificationsModule_GetActionReceiverClazzFactory create(
          NotificationsModule module) {
    return new NotificationsModule_GetActionReceiverClazzFactory(module);
  }

  public static Class<?> proxyGetActionReceiverClazz(NotificationsModule instance) {
    // A null from the module throws a NullPointerException with this message instead of entering
    // the graph.
    return Preconditions.checkNotNull(instance.getActionReceiverClazz(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
