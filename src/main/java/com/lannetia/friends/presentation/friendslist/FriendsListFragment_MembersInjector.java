/*
 * Fills the viewModel and mainViewModel fields of a FriendsListFragment from two providers. A
 * component can call injectMembers on an instance, which asks each provider for a value and hands
 * it to the matching static setter. It can also call the static setters directly with values it
 * already holds.
 */
package com.lannetia.friends.presentation.friendslist;

import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsListFragment_MembersInjector implements MembersInjector<FriendsListFragment> {
  private final Provider<IFriendsListViewModel> viewModelProvider;

  private final Provider<IFriendsListMainViewModel> mainViewModelProvider;

  public FriendsListFragment_MembersInjector(Provider<IFriendsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  public static MembersInjector<FriendsListFragment> create(
      Provider<IFriendsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    return new FriendsListFragment_MembersInjector(viewModelProvider, mainViewModelProvider);
  }

  @Override
  public void injectMembers(FriendsListFragment instance) {
    // The list view model is fetched and set before the main view model. Each call asks both
    // providers again, so a second injection assigns both fields again with whatever the providers
    // return at that time.
    injectViewModel(instance, viewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static void injectViewModel(FriendsListFragment instance, IFriendsListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMainViewModel(FriendsListFragment instance,
      IFriendsListMainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
