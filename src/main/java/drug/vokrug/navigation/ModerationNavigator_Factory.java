/*
 * Creates ModerationNavigator objects, which need no dependencies; one shared factory object
 * serves all create() calls.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class ModerationNavigator_Factory implements Factory<ModerationNavigator> {
  /**
   * The factory holds no state, so a single eagerly built instance is shared; get() still returns
   * a new navigator each time.
   */
  private static final ModerationNavigator_Factory INSTANCE = new ModerationNavigator_Factory();

  @Override
  public ModerationNavigator get() {
    return provideInstance();
  }

  public static ModerationNavigator provideInstance() {
    return new ModerationNavigator();
  }

  public static ModerationNavigator_Factory create() {
    return INSTANCE;
  }

  public static ModerationNavigator newModerationNavigator() {
    return new ModerationNavigator();
  }
}
