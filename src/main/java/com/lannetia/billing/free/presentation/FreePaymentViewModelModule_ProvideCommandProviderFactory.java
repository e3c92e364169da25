/*
 * Supplies the INavigationCommandProvider by passing the fragment to
 * FreePaymentViewModelModule.provideCommandProvider. This is the same type that the fragment's
 * members injector writes into its commandProvider field. Each get() resolves the fragment anew
 * and checks the module's result for null.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class FreePaymentViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final FreePaymentViewModelModule module;

  private final Provider<FreePaymentBillingFragment> fragmentProvider;

  public FreePaymentViewModelModule_ProvideCommandProviderFactory(
      FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> fragmentProvider) {
    // The fragment is fetched per call; the module decides whether repeated calls share a result.
    return proxyProvideCommandProvider(module, fragmentProvider.get());
  }

  public static FreePaymentViewModelModule_ProvideCommandProviderFactory create(
      FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> fragmentProvider) {
    return new FreePaymentViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandProvider(
      FreePaymentViewModelModule instance, FreePaymentBillingFragment fragment) {
    // A null from the module throws NullPointerException with this message, so injection never
    // receives null.
    return Preconditions.checkNotNull(instance.provideCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
