/*
 * Supplies the main friends-list view model for the friends-list screen by delegating to
 * FriendsListViewModelModule.provideMainViewModel. get resolves the fragment and a
 * DaggerViewModelFactory for FriendsListMainViewModelImpl through their providers.
 * proxyProvideMainViewModel then passes both to the module and rejects a null result. The module
 * is held as a plain instance, so every call goes through the same module object, while the
 * fragment and factory are looked up again on each call.
 */
package com.lannetia.friends.presentation.friendslist;

import com.lannetia.friends.presentation.FriendsListMainViewModelImpl;
import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FriendsListViewModelModule_ProvideMainViewModelFactory implements Factory<IFriendsListMainViewModel> {
  private final FriendsListViewModelModule module;

  private final Provider<FriendsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider;

  public FriendsListViewModelModule_ProvideMainViewModelFactory(FriendsListViewModelModule module,
      Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListMainViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel provideInstance(FriendsListViewModelModule module,
      Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    // Both providers are queried before the module is called, the fragment first because Java
    // evaluates arguments left to right.
    return proxyProvideMainViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendsListViewModelModule_ProvideMainViewModelFactory create(
      FriendsListViewModelModule module, Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    return new FriendsListViewModelModule_ProvideMainViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel proxyProvideMainViewModel(
      FriendsListViewModelModule instance, FriendsListFragment fragment,
      DaggerViewModelFactory<FriendsListMainViewModelImpl> factory) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of returning null to the caller.
    return Preconditions.checkNotNull(instance.provideMainViewModel(fragment, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
