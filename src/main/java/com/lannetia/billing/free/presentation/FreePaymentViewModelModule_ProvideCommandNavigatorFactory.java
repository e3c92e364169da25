/*
 * Supplies the ICommandNavigator by handing the current FreePaymentBillingFragment to
 * FreePaymentViewModelModule.provideCommandNavigator. get() resolves the fragment from its
 * provider on every call and checks the module's result for null before returning it.
 */
package com.lannetia.billing.free.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class FreePaymentViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final FreePaymentViewModelModule module;

  private final Provider<FreePaymentBillingFragment> fragmentProvider;

  public FreePaymentViewModelModule_ProvideCommandNavigatorFactory(
      FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> fragmentProvider) {
    // The fragment is fetched per call, so the navigator is built for whatever fragment that
    // provider yields.
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static FreePaymentViewModelModule_ProvideCommandNavigatorFactory create(
      FreePaymentViewModelModule module,
      Provider<FreePaymentBillingFragment> fragmentProvider) {
    return new FreePaymentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(FreePaymentViewModelModule instance,
      FreePaymentBillingFragment fragment) {
    // A null from the module throws NullPointerException with this message instead of passing null
    // into injection.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
