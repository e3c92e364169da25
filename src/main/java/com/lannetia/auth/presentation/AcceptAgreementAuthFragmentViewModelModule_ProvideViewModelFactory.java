/*
 * Supplies the IAcceptAgreementViewModel that the fragment works with. The value comes from
 * AcceptAgreementAuthFragmentViewModelModule, which combines the current
 * AcceptAgreementAuthFragment with a DaggerViewModelFactory of the concrete
 * AcceptAgreementViewModel. get() forwards to provideInstance. That method resolves both
 * dependencies from their Providers and passes them to proxyProvideViewModel, which calls the
 * module's provideViewModel and rejects a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory implements Factory<IAcceptAgreementViewModel> {
  private final AcceptAgreementAuthFragmentViewModelModule module;

  private final Provider<AcceptAgreementAuthFragment> fragmentProvider;

  /**
   * Supplies the factory that builds the concrete AcceptAgreementViewModel. The module receives it
   * next to the fragment, so the type it returns is the IAcceptAgreementViewModel interface rather
   * than the concrete class.
   */
  private final Provider<DaggerViewModelFactory<AcceptAgreementViewModel>> factoryProvider;

  public AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider, Provider<DaggerViewModelFactory<AcceptAgreementViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAcceptAgreementViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IAcceptAgreementViewModel provideInstance(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider, Provider<DaggerViewModelFactory<AcceptAgreementViewModel>> factoryProvider) {
    // Both providers are queried on every call, the fragment first and then the factory. Neither
    // value is stored, so repeated get() calls repeat both lookups.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory create(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider, Provider<DaggerViewModelFactory<AcceptAgreementViewModel>> factoryProvider) {
    return new AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAcceptAgreementViewModel proxyProvideViewModel(AcceptAgreementAuthFragmentViewModelModule instance, AcceptAgreementAuthFragment fragment, DaggerViewModelFactory<AcceptAgreementViewModel> factory) {
    // A null from provideViewModel makes checkNotNull throw a NullPointerException with this
    // message, so a null view model never reaches the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
