/*
 * Supplies an ICommandNavigator to Dagger by asking AcceptAgreementAuthFragmentViewModelModule to
 * build one for an AcceptAgreementAuthFragment. The instance get() hands off to the static
 * provideInstance. That method pulls the fragment from its Provider and passes it to
 * proxyProvideCommandNavigator, which calls the module and rejects a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final AcceptAgreementAuthFragmentViewModelModule module;

  /**
   * The fragment is read from this provider on every get() call rather than being cached, so each
   * navigator is built from whatever fragment the provider returns at that moment.
   */
  private final Provider<AcceptAgreementAuthFragment> fragmentProvider;

  public AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    // The fragment is resolved here, before the module is called, so a failure inside the fragment
    // provider surfaces before provideCommandNavigator runs.
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory create(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    return new AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(AcceptAgreementAuthFragmentViewModelModule instance, AcceptAgreementAuthFragment fragment) {
    // If the module's provideCommandNavigator returns null, checkNotNull throws a
    // NullPointerException carrying this message, so consumers never receive a null navigator.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
