/*
 * Produces an IRewardedActionLoadingViewModel, the same interface type
 * RewardedActionLoadingFragment_MembersInjector takes. It calls provideViewModel on
 * RewardedActionViewModelModule with the fragment and a DaggerViewModelFactory typed to
 * RewardedActionLoadingViewModelImpl. get resolves both providers each time and passes them
 * through proxyProvideViewModel, which rejects a null result.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class RewardedActionViewModelModule_ProvideViewModelFactory implements Factory<IRewardedActionLoadingViewModel> {
  private final RewardedActionViewModelModule module;

  private final Provider<RewardedActionLoadingFragment> fragmentRewardedProvider;

  /**
   * Supplies the typed view-model factory; how it builds or reuses the view model is up to
   * DaggerViewModelFactory and the module method, not this class.
   */
  private final Provider<DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>> factoryProvider;

  public RewardedActionViewModelModule_ProvideViewModelFactory(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentRewardedProvider,
      Provider<DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentRewardedProvider = fragmentRewardedProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IRewardedActionLoadingViewModel get() {
    return provideInstance(module, fragmentRewardedProvider, factoryProvider);
  }

  public static IRewardedActionLoadingViewModel provideInstance(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentRewardedProvider,
      Provider<DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the view-model factory, matching the order of
    // provideViewModel's parameters.
    return proxyProvideViewModel(module, fragmentRewardedProvider.get(), factoryProvider.get());
  }

  public static RewardedActionViewModelModule_ProvideViewModelFactory create(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentRewardedProvider,
      Provider<DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>> factoryProvider) {
    return new RewardedActionViewModelModule_ProvideViewModelFactory(module, fragmentRewardedProvider, factoryProvider);
  }

  public static IRewardedActionLoadingViewModel proxyProvideViewModel(
      RewardedActionViewModelModule instance, RewardedActionLoadingFragment fragmentRewarded,
      DaggerViewModelFactory<RewardedActionLoadingViewModelImpl> factory) {
    // A null view model triggers a NullPointerException with this message rather than reaching the
    // code that receives the result.
    return Preconditions.checkNotNull(instance.provideViewModel(fragmentRewarded, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
