/*
 * Creates NotificationStorageDecorator objects, which need no dependencies, so one shared factory
 * serves every caller.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

public final class NotificationStorageDecorator_Factory implements Factory<NotificationStorageDecorator> {
  /**
   * A single instance is enough because the factory holds no state. create always returns this
   * object.
   */
  private static final NotificationStorageDecorator_Factory INSTANCE = new NotificationStorageDecorator_Factory();

  @Override
  public NotificationStorageDecorator get() {
    // Even though the factory is shared, every get call still constructs a separate decorator.
    return provideInstance();
  }

  public static NotificationStorageDecorator provideInstance() {
    return new NotificationStorageDecorator();
  }

  public static NotificationStorageDecorator_Factory create() {
    return INSTANCE;
  }

  public static NotificationStorageDecorator newNotificationStorageDecorator() {
    return new NotificationStorageDecorator();
  }
}
