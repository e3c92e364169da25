/*
 * Builds FriendsLocalDataSource from an IFriendsListSortTaskDecorator. get() passes the provider
 * to provideInstance, which reads it once and calls the constructor, so each get() yields a new
 * data source. newFriendsLocalDataSource skips the provider for callers that already hold the
 * decorator.
 */
package com.lannetia.friends.data;

import dagger.internal.Factory;

import drug.vokrug.friends.IFriendsListSortTaskDecorator;

import javax.inject.Provider;

public final class FriendsLocalDataSource_Factory implements Factory<FriendsLocalDataSource> {
  private final Provider<IFriendsListSortTaskDecorator> friendsListSortTaskProvider;

  public FriendsLocalDataSource_Factory(
      Provider<IFriendsListSortTaskDecorator> friendsListSortTaskProvider) {
    this.friendsListSortTaskProvider = friendsListSortTaskProvider;
  }

  @Override
  public FriendsLocalDataSource get() {
    return provideInstance(friendsListSortTaskProvider);
  }

  public static FriendsLocalDataSource provideInstance(
      Provider<IFriendsListSortTaskDecorator> friendsListSortTaskProvider) {
    // A new object is constructed on every call; any sharing must come from scoping outside this
    // factory.
    return new FriendsLocalDataSource(friendsListSortTaskProvider.get());
  }

  public static FriendsLocalDataSource_Factory create(
      Provider<IFriendsListSortTaskDecorator> friendsListSortTaskProvider) {
    return new FriendsLocalDataSource_Factory(friendsListSortTaskProvider);
  }

  /**
   * Same construction as provideInstance, but the caller supplies the decorator directly.
   */
  public static FriendsLocalDataSource newFriendsLocalDataSource(
      IFriendsListSortTaskDecorator friendsListSortTask) {
    return new FriendsLocalDataSource(friendsListSortTask);
  }
}
