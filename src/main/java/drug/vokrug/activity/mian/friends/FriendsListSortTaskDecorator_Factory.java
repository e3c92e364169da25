/*
 * Dagger factory for FriendsListSortTaskDecorator, whose constructor takes no arguments. create
 * always returns the one shared factory, while get, provideInstance and
 * newFriendsListSortTaskDecorator each construct a new decorator.
 */
package drug.vokrug.activity.mian.friends;

import dagger.internal.Factory;

public final class FriendsListSortTaskDecorator_Factory implements Factory<FriendsListSortTaskDecorator> {
  private static final FriendsListSortTaskDecorator_Factory INSTANCE = new FriendsListSortTaskDecorator_Factory();

  @Override
  public FriendsListSortTaskDecorator get() {
    return provideInstance();
  }

  public static FriendsListSortTaskDecorator provideInstance() {
    return new FriendsListSortTaskDecorator();
  }

  public static FriendsListSortTaskDecorator_Factory create() {
    return INSTANCE;
  }

  public static FriendsListSortTaskDecorator newFriendsListSortTaskDecorator() {
    return new FriendsListSortTaskDecorator();
  }
}
