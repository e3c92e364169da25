/*
 * Produces UserNavigator objects that need no inputs, via one shared factory instance returned by
 * create().
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class UserNavigator_Factory implements Factory<UserNavigator> {
  private static final UserNavigator_Factory INSTANCE = new UserNavigator_Factory();

  @Override
  public UserNavigator get() {
    return provideInstance();
  }

  /**
   * Builds a separate navigator on each call; nothing is cached.
   */
  public static UserNavigator provideInstance() {
    return new UserNavigator();
  }

  public static UserNavigator_Factory create() {
    return INSTANCE;
  }

  public static UserNavigator newUserNavigator() {
    return new UserNavigator();
  }
}
