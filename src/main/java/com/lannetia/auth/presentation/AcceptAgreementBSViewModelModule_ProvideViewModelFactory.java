/*
 * Supplies the IAuthAgreementBSViewModel used by AuthAgreementBottomSheet. The value comes from
 * AcceptAgreementBSViewModelModule.provideViewModel, which takes the current bottom sheet and a
 * DaggerViewModelFactory of the concrete AuthAgreementBSViewModel. get() forwards to
 * provideInstance. That method resolves both dependencies and passes them to
 * proxyProvideViewModel, which calls the module and refuses a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class AcceptAgreementBSViewModelModule_ProvideViewModelFactory implements Factory<IAuthAgreementBSViewModel> {
  private final AcceptAgreementBSViewModelModule module;

  private final Provider<AuthAgreementBottomSheet> fragmentProvider;

  /**
   * Supplies the factory for the concrete AuthAgreementBSViewModel. The module pairs it with the
   * bottom sheet and returns the result as the IAuthAgreementBSViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<AuthAgreementBSViewModel>> factoryProvider;

  public AcceptAgreementBSViewModelModule_ProvideViewModelFactory(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider, Provider<DaggerViewModelFactory<AuthAgreementBSViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IAuthAgreementBSViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IAuthAgreementBSViewModel provideInstance(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider, Provider<DaggerViewModelFactory<AuthAgreementBSViewModel>> factoryProvider) {
    // Both providers are queried on each call, the bottom sheet first and then the factory.
    // Nothing is cached, so repeated get() calls repeat both lookups.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_ProvideViewModelFactory create(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider, Provider<DaggerViewModelFactory<AuthAgreementBSViewModel>> factoryProvider) {
    return new AcceptAgreementBSViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAuthAgreementBSViewModel proxyProvideViewModel(AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet fragment, DaggerViewModelFactory<AuthAgreementBSViewModel> factory) {
    // A null from provideViewModel makes checkNotNull throw a NullPointerException with this
    // message, so the bottom sheet injector never writes a null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
