/*
 * Supplies IFriendsListMainViewModel by delegating to
 * FriendsListMainViewModelModule.provideViewModel with the current fragment and a
 * DaggerViewModelFactory for FriendsListMainViewModelImpl. get resolves both providers and calls
 * proxyProvideViewModel, which rejects a null result.
 */
package com.lannetia.friends.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FriendsListMainViewModelModule_ProvideViewModelFactory implements Factory<IFriendsListMainViewModel> {
  /**
   * Kept as an instance because provideViewModel is an instance method of the module.
   */
  private final FriendsListMainViewModelModule module;

  private final Provider<FriendsListMainFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider;

  public FriendsListMainViewModelModule_ProvideViewModelFactory(
      FriendsListMainViewModelModule module, Provider<FriendsListMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListMainViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel provideInstance(FriendsListMainViewModelModule module,
      Provider<FriendsListMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    // The fragment provider is called before the factory provider, because Java evaluates
    // arguments left to right.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Wraps the module and providers without calling either provider.
   */
  public static FriendsListMainViewModelModule_ProvideViewModelFactory create(
      FriendsListMainViewModelModule module, Provider<FriendsListMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    return new FriendsListMainViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel proxyProvideViewModel(
      FriendsListMainViewModelModule instance, FriendsListMainFragment fragment,
      DaggerViewModelFactory<FriendsListMainViewModelImpl> factory) {
    // A null result from the module throws a NullPointerException carrying this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
