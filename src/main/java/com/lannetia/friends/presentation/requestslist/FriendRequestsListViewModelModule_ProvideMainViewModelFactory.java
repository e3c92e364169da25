/*
 * Supplies an IFriendsListMainViewModel for the friend-requests screen through
 * FriendRequestsListViewModelModule.provideMainViewModel. It asks for a DaggerViewModelFactory of
 * FriendsListMainViewModelImpl, the same implementation type the friends-list module receives,
 * together with the current FriendRequestsListFragment. get resolves both providers and passes
 * them through provideInstance to proxyProvideMainViewModel, which calls the module and refuses a
 * null result. The module is stored as an object rather than a provider, so every call reuses it.
 */
package com.lannetia.friends.presentation.requestslist;

import com.lannetia.friends.presentation.FriendsListMainViewModelImpl;
import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FriendRequestsListViewModelModule_ProvideMainViewModelFactory implements Factory<IFriendsListMainViewModel> {
  private final FriendRequestsListViewModelModule module;

  private final Provider<FriendRequestsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider;

  public FriendRequestsListViewModelModule_ProvideMainViewModelFactory(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListMainViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel provideInstance(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    // The fragment is obtained before the factory. Both are fetched anew on every call, so nothing
    // from an earlier call is reused here.
    return proxyProvideMainViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendRequestsListViewModelModule_ProvideMainViewModelFactory create(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    return new FriendRequestsListViewModelModule_ProvideMainViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel proxyProvideMainViewModel(
      FriendRequestsListViewModelModule instance, FriendRequestsListFragment fragment,
      DaggerViewModelFactory<FriendsListMainViewModelImpl> factory) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // rather than returning null.
    return Preconditions.checkNotNull(instance.provideMainViewModel(fragment, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
