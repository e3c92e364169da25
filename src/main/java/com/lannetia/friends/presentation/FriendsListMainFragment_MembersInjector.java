/*
 * Fills the viewModel field of a FriendsListMainFragment from a Provider. injectMembers fetches a
 * fresh value and hands it to the static injectViewModel, which performs the assignment.
 */
package com.lannetia.friends.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsListMainFragment_MembersInjector implements MembersInjector<FriendsListMainFragment> {
  private final Provider<IFriendsListMainViewModel> viewModelProvider;

  public FriendsListMainFragment_MembersInjector(
      Provider<IFriendsListMainViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FriendsListMainFragment> create(
      Provider<IFriendsListMainViewModel> viewModelProvider) {
    return new FriendsListMainFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FriendsListMainFragment instance) {
    // The provider is called once for each injection, so a second injection overwrites the field
    // with whatever the provider returns next.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FriendsListMainFragment instance,
      IFriendsListMainViewModel viewModel) {
    // This assignment compiles only because viewModel is reachable from this package, meaning it
    // is not private.
    instance.viewModel = viewModel;
  }
}
