/*
 * Builds FriendsListViewModelImpl instances from friends use cases and user use cases. get
 * delegates to provideInstance, which resolves both providers and calls the constructor.
 * newFriendsListViewModelImpl does the same with dependencies already in hand, and create wraps
 * two providers in a factory for the component to hold.
 */
package com.lannetia.friends.presentation.friendslist;

import dagger.internal.Factory;

import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FriendsListViewModelImpl_Factory implements Factory<FriendsListViewModelImpl> {
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public FriendsListViewModelImpl_Factory(Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public FriendsListViewModelImpl get() {
    // Nothing is cached here: each call constructs a new view model, so any reuse has to come from
    // the caller.
    return provideInstance(friendsUseCasesProvider, userUseCasesProvider);
  }

  public static FriendsListViewModelImpl provideInstance(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new FriendsListViewModelImpl(friendsUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static FriendsListViewModelImpl_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new FriendsListViewModelImpl_Factory(friendsUseCasesProvider, userUseCasesProvider);
  }

  public static FriendsListViewModelImpl newFriendsListViewModelImpl(
      IFriendsUseCases friendsUseCases, IUserUseCases userUseCases) {
    // Arguments go to the constructor in the same order provideInstance uses, friends use cases
    // first and then user use cases.
    return new FriendsListViewModelImpl(friendsUseCases,userUseCases);
  }
}
