/*
 * Sets the viewModel and mainViewModel fields of a FriendRequestsListFragment the same way the
 * friends-list injector does, but with an IFriendRequestsListViewModel for the first field.
 * injectMembers pulls one value from each provider and passes it to the static setter for that
 * field. The static setters assign the field directly, so they also serve callers that already
 * have the values.
 */
package com.lannetia.friends.presentation.requestslist;

import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendRequestsListFragment_MembersInjector implements MembersInjector<FriendRequestsListFragment> {
  private final Provider<IFriendRequestsListViewModel> viewModelProvider;

  private final Provider<IFriendsListMainViewModel> mainViewModelProvider;

  public FriendRequestsListFragment_MembersInjector(
      Provider<IFriendRequestsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<FriendRequestsListFragment> create(
      Provider<IFriendRequestsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    return new FriendRequestsListFragment_MembersInjector(viewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(FriendRequestsListFragment instance) {
    // The order is fixed: the request-list view model is obtained and set first, then the main
    // view model, whose IFriendsListMainViewModel type is also used by the friends-list fragment.
    injectViewModel(instance, viewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectViewModel(FriendRequestsListFragment instance,
      IFriendRequestsListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMainViewModel(FriendRequestsListFragment instance,
      IFriendsListMainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
