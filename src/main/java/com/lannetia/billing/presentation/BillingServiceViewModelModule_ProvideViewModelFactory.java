/*
 * Supplies the fragment's MVI view model through BillingServiceViewModelModule.provideViewModel.
 * The module gets the fragment being injected and a DaggerViewModelFactory typed for
 * BillingServiceViewModel. get() goes through provideInstance, which resolves both providers, then
 * through proxyProvideViewModel, which calls the module and rejects a null result. The module
 * instance is the only state held, and it is reused on every call.
 */
package com.lannetia.billing.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class BillingServiceViewModelModule_ProvideViewModelFactory implements Factory<MviViewModel<BillingServiceIntent, BillingServiceViewState>> {
  private final BillingServiceViewModelModule module;

  /**
   * Yields the fragment instance seeded into the enclosing AndroidInjector subcomponent, meaning
   * the one currently being injected.
   */
  private final Provider<BillingServiceProductsFragment> fragmentProvider;

  /**
   * Holds a view model factory typed for the concrete BillingServiceViewModel, while the method
   * returns it under the MviViewModel intent/state interface.
   */
  private final Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider;

  public BillingServiceViewModelModule_ProvideViewModelFactory(BillingServiceViewModelModule module,
      Provider<BillingServiceProductsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<BillingServiceIntent, BillingServiceViewState> get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<BillingServiceIntent, BillingServiceViewState> provideInstance(
      BillingServiceViewModelModule module, Provider<BillingServiceProductsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider) {
    // Both providers are read on each call, and nothing is cached in this class, so repeated get()
    // calls reach the module method again.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static BillingServiceViewModelModule_ProvideViewModelFactory create(
      BillingServiceViewModelModule module,
      Provider<BillingServiceProductsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BillingServiceViewModel>> factoryProvider) {
    return new BillingServiceViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<BillingServiceIntent, BillingServiceViewState> proxyProvideViewModel(
      BillingServiceViewModelModule instance, BillingServiceProductsFragment fragment,
      DaggerViewModelFactory<BillingServiceViewModel> factory) {
    // Throws a NullPointerException with this message if the module method returns null, because
    // its return type is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
