/*
 * Supplies the fragment's IFreePaymentViewModel, the type that the fragment's members injector
 * passes to the base-class injector. get() resolves the fragment and then a DaggerViewModelFactory
 * for FreePaymentViewModelImpl. It hands both to FreePaymentViewModelModule.provideViewModel,
 * which decides how the view model is obtained, and checks the result for null before returning
 * it.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FreePaymentViewModelModule_ProvideViewModelFactory implements Factory<IFreePaymentViewModel> {
  private final FreePaymentViewModelModule module;

  private final Provider<FreePaymentBillingFragment> freePaymentBillingFragmentProvider;

  /**
   * Held as a provider so the factory is resolved only when a view model is requested.
   */
  private final Provider<DaggerViewModelFactory<FreePaymentViewModelImpl>> factoryProvider;

  public FreePaymentViewModelModule_ProvideViewModelFactory(FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> freePaymentBillingFragmentProvider,
      Provider<DaggerViewModelFactory<FreePaymentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.freePaymentBillingFragmentProvider = freePaymentBillingFragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFreePaymentViewModel get() {
    return provideInstance(module, freePaymentBillingFragmentProvider, factoryProvider);
  }

  public static IFreePaymentViewModel provideInstance(FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> freePaymentBillingFragmentProvider,
      Provider<DaggerViewModelFactory<FreePaymentViewModelImpl>> factoryProvider) {
    // The fragment provider is asked before the factory provider, and both are asked again on
    // every call.
    return proxyProvideViewModel(module, freePaymentBillingFragmentProvider.get(), factoryProvider.get());
  }

  public static FreePaymentViewModelModule_ProvideViewModelFactory create(
      FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> freePaymentBillingFragmentProvider,
      Provider<DaggerViewModelFactory<FreePaymentViewModelImpl>> factoryProvider) {
    return new FreePaymentViewModelModule_ProvideViewModelFactory(module, freePaymentBillingFragmentProvider, factoryProvider);
  }

  public static IFreePaymentViewModel proxyProvideViewModel(FreePaymentViewModelModule instance,
      FreePaymentBillingFragment freePaymentBillingFragment,
      DaggerViewModelFactory<FreePaymentViewModelImpl> factory) {
    // A null from the module throws NullPointerException with this message rather than injecting
    // null.
    return Preconditions.checkNotNull(instance.provideViewModel(freePaymentBillingFragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
