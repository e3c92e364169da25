/*
 * Dagger factory for InAppNotificationsUseCases. The use cases need no dependencies, so create
 * hands out one shared, stateless factory instance. Each call to get, provideInstance or
 * newInAppNotificationsUseCases still constructs a new InAppNotificationsUseCases.
 */
package drug.vokrug.notifications.inapp.domain;

import dagger.internal.Factory;

public final class InAppNotificationsUseCases_Factory
    implements Factory<InAppNotificationsUseCases> {
  private static final InAppNotificationsUseCases_Factory INSTANCE =
      new InAppNotificationsUseCases_Factory();

  @Override
  public InAppNotificationsUseCases get() {
    return provideInstance();
  }

  public static InAppNotificationsUseCases provideInstance() {
    return new InAppNotificationsUseCases();
  }

  public static InAppNotificationsUseCases_Factory create() {
    return INSTANCE;
  }

  public static InAppNotificationsUseCases newInAppNotificationsUseCases() {
    return new InAppNotificationsUseCases();
  }
}
