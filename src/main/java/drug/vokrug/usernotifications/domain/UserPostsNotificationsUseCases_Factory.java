/*
 * Dagger factory for UserPostsNotificationsUseCases, which needs no dependencies. create() always
 * returns the one shared, stateless INSTANCE, while get(), provideInstance() and
 * newUserPostsNotificationsUseCases() each build a new use-case object.
 */
package drug.vokrug.usernotifications.domain;

import dagger.internal.Factory;

public final class UserPostsNotificationsUseCases_Factory implements Factory<UserPostsNotificationsUseCases> {
  private static final UserPostsNotificationsUseCases_Factory INSTANCE = new UserPostsNotificationsUseCases_Factory();

  @Override
  public UserPostsNotificationsUseCases get() {
    return provideInstance();
  }

  public static UserPostsNotificationsUseCases provideInstance() {
    return new UserPostsNotificationsUseCases();
  }

  public static UserPostsNotificationsUseCases_Factory create() {
    return INSTANCE;
  }

  public static UserPostsNotificationsUseCases newUserPostsNotificationsUseCases() {
    return new UserPostsNotificationsUseCases();
  }
}
