/*
 * Supplies the dialog fragment's MviViewModel<GeneralSalesIntent, SalesViewState> by delegating to
 * SaleTiersDialogFragmentViewModelModule.provideViewModelInterface. A call to get() flows through
 * provideInstance, which resolves the fragment and the DaggerViewModelFactory providers. It then
 * ends in proxyProvideViewModelInterface, which rejects a null result. The class keeps no cached
 * instance, so whether repeated calls return the same view model depends on the module and the
 * providers.
 */
package com.lannetia.billing.sales.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<GeneralSalesIntent, SalesViewState>> {
  /**
   * The module instance whose provideViewModelInterface method builds the result.
   */
  private final SaleTiersDialogFragmentViewModelModule module;

  private final Provider<SaleTiersDialogFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>> factoryProvider;

  public SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory(SaleTiersDialogFragmentViewModelModule module, Provider<SaleTiersDialogFragment> fragmentProvider, Provider<DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<GeneralSalesIntent, SalesViewState> get() {
    // A Provider can be consumed directly, while the static path below serves callers holding only
    // the parts.
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<GeneralSalesIntent, SalesViewState> provideInstance(
      SaleTiersDialogFragmentViewModelModule module,
      Provider<SaleTiersDialogFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>> factoryProvider) {
    // The fragment provider is read first, then the factory provider, and both are read anew on
    // each call.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * This is the usual construction path, and it only stores the three references without resolving
   * anything.
   */
  public static SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      SaleTiersDialogFragmentViewModelModule module,
      Provider<SaleTiersDialogFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>> factoryProvider) {
    return new SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<GeneralSalesIntent, SalesViewState> proxyProvideViewModelInterface(
      SaleTiersDialogFragmentViewModelModule instance, SaleTiersDialogFragment fragment,
      DaggerViewModelFactory<SaleTiersDialogFragmentViewModel> factory) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null never reaches injection.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
