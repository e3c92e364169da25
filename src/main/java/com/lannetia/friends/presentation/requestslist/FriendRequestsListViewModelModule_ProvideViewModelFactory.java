/*
 * Supplies the friend-requests view model by passing the current FriendRequestsListFragment and a
 * DaggerViewModelFactory for FriendRequestsListViewModelImpl to
 * FriendRequestsListViewModelModule.provideViewModel. The value is typed as
 * IFriendRequestsListViewModel, which is what FriendRequestsListFragment_MembersInjector reads
 * from its viewModelProvider. Calls flow from get to provideInstance, which resolves the
 * providers, and then to proxyProvideViewModel, which calls the module.
 */
package com.lannetia.friends.presentation.requestslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FriendRequestsListViewModelModule_ProvideViewModelFactory implements Factory<IFriendRequestsListViewModel> {
  private final FriendRequestsListViewModelModule module;

  private final Provider<FriendRequestsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendRequestsListViewModelImpl>> factoryProvider;

  public FriendRequestsListViewModelModule_ProvideViewModelFactory(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendRequestsListViewModelImpl>> factoryProvider) {
    // The module is kept as a single object for the life of this factory, while the fragment and
    // the view-model factory are resolved only when get runs.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendRequestsListViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IFriendRequestsListViewModel provideInstance(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendRequestsListViewModelImpl>> factoryProvider) {
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendRequestsListViewModelModule_ProvideViewModelFactory create(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendRequestsListViewModelImpl>> factoryProvider) {
    return new FriendRequestsListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendRequestsListViewModel proxyProvideViewModel(
      FriendRequestsListViewModelModule instance, FriendRequestsListFragment fragment,
      DaggerViewModelFactory<FriendRequestsListViewModelImpl> factory) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so get either returns a value or throws.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
