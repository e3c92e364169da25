/*
 * Supplies the friends-list view model by handing the current FriendsListFragment and a
 * DaggerViewModelFactory for FriendsListViewModelImpl to
 * FriendsListViewModelModule.provideViewModel. The result is returned as the IFriendsListViewModel
 * interface, the same type that FriendsListFragment_MembersInjector takes from its
 * viewModelProvider. get and provideInstance resolve the two providers on every call, while
 * proxyProvideViewModel is the step that accepts values already resolved.
 */
package com.lannetia.friends.presentation.friendslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FriendsListViewModelModule_ProvideViewModelFactory implements Factory<IFriendsListViewModel> {
  private final FriendsListViewModelModule module;

  private final Provider<FriendsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListViewModelImpl>> factoryProvider;

  public FriendsListViewModelModule_ProvideViewModelFactory(FriendsListViewModelModule module,
      Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListViewModel get() {
    // Each call yields whatever the module returns for that call, and this class keeps no value
    // between calls.
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListViewModel provideInstance(FriendsListViewModelModule module,
      Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListViewModelImpl>> factoryProvider) {
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendsListViewModelModule_ProvideViewModelFactory create(
      FriendsListViewModelModule module, Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListViewModelImpl>> factoryProvider) {
    return new FriendsListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListViewModel proxyProvideViewModel(FriendsListViewModelModule instance,
      FriendsListFragment fragment, DaggerViewModelFactory<FriendsListViewModelImpl> factory) {
    // A null return from the module raises a NullPointerException with this message, so callers of
    // get never see null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
