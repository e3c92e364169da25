/*
 * Supplies StoriesNavigator objects for Dagger. The navigator has no dependencies, so one shared
 * factory serves all callers, while get() still creates a new navigator on each call.
 */
package drug.vokrug.stories.navigator;

import dagger.internal.Factory;

public final class StoriesNavigator_Factory implements Factory<StoriesNavigator> {
  private static final StoriesNavigator_Factory INSTANCE = new StoriesNavigator_Factory();

  @Override
  public StoriesNavigator get() {
    return provideInstance();
  }

  public static StoriesNavigator provideInstance() {
    return new StoriesNavigator();
  }

  public static StoriesNavigator_Factory create() {
    return INSTANCE;
  }

  public static StoriesNavigator newStoriesNavigator() {
    return new StoriesNavigator();
  }
}
