/*
 * Dagger factory for UserStreamsNotificationsUseCases, which takes no dependencies. create() hands
 * out the single static factory INSTANCE, but every get() constructs a fresh use-case object, so
 * this factory caches no use-case instance.
 */
package drug.vokrug.usernotifications.domain;

import dagger.internal.Factory;

public final class UserStreamsNotificationsUseCases_Factory implements Factory<UserStreamsNotificationsUseCases> {
  private static final UserStreamsNotificationsUseCases_Factory INSTANCE = new UserStreamsNotificationsUseCases_Factory();

  @Override
  public UserStreamsNotificationsUseCases get() {
    return provideInstance();
  }

  public static UserStreamsNotificationsUseCases provideInstance() {
    return new UserStreamsNotificationsUseCases();
  }

  public static UserStreamsNotificationsUseCases_Factory create() {
    return INSTANCE;
  }

  public static UserStreamsNotificationsUseCases newUserStreamsNotificationsUseCases() {
    return new UserStreamsNotificationsUseCases();
  }
}
