/*
 * Supplies RatingNavigator objects, which take no constructor arguments, through one shared
 * factory instance.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class RatingNavigator_Factory implements Factory<RatingNavigator> {
  private static final RatingNavigator_Factory INSTANCE = new RatingNavigator_Factory();

  @Override
  public RatingNavigator get() {
    return provideInstance();
  }

  /**
   * Returns a new navigator per call; the factory caches nothing.
   */
  public static RatingNavigator provideInstance() {
    return new RatingNavigator();
  }

  public static RatingNavigator_Factory create() {
    return INSTANCE;
  }

  public static RatingNavigator newRatingNavigator() {
    return new RatingNavigator();
  }
}
