/*
 * Supplies the showcase fragment's MviViewModel<ShowcaseIntent, SaleShowcaseViewState> by
 * delegating to SaleTiersShowcaseFragmentViewModelModule.provideViewModelInterface. get() calls
 * provideInstance, which resolves the fragment provider and the DaggerViewModelFactory provider.
 * It then passes both to proxyProvideViewModelInterface, which enforces a non-null result. No
 * instance is kept here, so reuse across calls depends entirely on the module and the providers
 * behind it.
 */
package com.lannetia.billing.sales.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<ShowcaseIntent, SaleShowcaseViewState>> {
  /**
   * The module instance that receives the provideViewModelInterface call.
   */
  private final SaleTiersShowcaseFragmentViewModelModule module;

  private final Provider<SaleTiersShowcaseFragment> fragmentProvider;

  /**
   * This provider yields the factory that the module uses to build or look up
   * SaleTiersShowcaseFragmentViewModel.
   */
  private final Provider<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider;

  public SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory(SaleTiersShowcaseFragmentViewModelModule module, Provider<SaleTiersShowcaseFragment> fragmentProvider, Provider<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<ShowcaseIntent, SaleShowcaseViewState> get() {
    // get() only forwards the stored references to the static path.
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<ShowcaseIntent, SaleShowcaseViewState> provideInstance(
      SaleTiersShowcaseFragmentViewModelModule module,
      Provider<SaleTiersShowcaseFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider) {
    // The fragment is resolved before the factory, and both providers are queried on each call
    // with no memoization.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      SaleTiersShowcaseFragmentViewModelModule module,
      Provider<SaleTiersShowcaseFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>> factoryProvider) {
    // The three references are stored as given, and nothing is resolved until get() is called.
    return new SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<ShowcaseIntent, SaleShowcaseViewState> proxyProvideViewModelInterface(
      SaleTiersShowcaseFragmentViewModelModule instance, SaleTiersShowcaseFragment fragment,
      DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel> factory) {
    // A null from the module triggers a NullPointerException with this message instead of being
    // injected into the fragment.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
