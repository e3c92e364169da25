/*
 * Constructs FriendRequestsListViewModelImpl from the same two use-case types the friends-list
 * view model takes, friends use cases and user use cases. get and provideInstance resolve both
 * providers and call the constructor. newFriendRequestsListViewModelImpl takes values already
 * resolved, and create builds a factory that keeps the two providers for later calls.
 */
package com.lannetia.friends.presentation.requestslist;

import dagger.internal.Factory;

import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FriendRequestsListViewModelImpl_Factory implements Factory<FriendRequestsListViewModelImpl> {
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public FriendRequestsListViewModelImpl_Factory(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public FriendRequestsListViewModelImpl get() {
    // Every call builds a fresh instance, and this factory keeps no reference to the objects it
    // returns.
    return provideInstance(friendsUseCasesProvider, userUseCasesProvider);
  }

  public static FriendRequestsListViewModelImpl provideInstance(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // The providers are read friends first and then user, matching the constructor's parameter
    // order.
    return new FriendRequestsListViewModelImpl(friendsUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static FriendRequestsListViewModelImpl_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new FriendRequestsListViewModelImpl_Factory(friendsUseCasesProvider, userUseCasesProvider);
  }

  public static FriendRequestsListViewModelImpl newFriendRequestsListViewModelImpl(
      IFriendsUseCases friendsUseCases, IUserUseCases userUseCases) {
    return new FriendRequestsListViewModelImpl(friendsUseCases,userUseCases);
  }
}
