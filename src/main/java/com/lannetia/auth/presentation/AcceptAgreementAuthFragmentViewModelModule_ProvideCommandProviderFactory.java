/*
 * Supplies an INavigationCommandProvider to Dagger by asking
 * AcceptAgreementAuthFragmentViewModelModule to build one from an AcceptAgreementAuthFragment.
 * Each get() call goes through the static provideInstance, which fetches the fragment from its
 * Provider. It then calls proxyProvideCommandProvider, and that method invokes the module and
 * refuses a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final AcceptAgreementAuthFragmentViewModelModule module;

  /**
   * The fragment is looked up from this provider on each get(), so nothing is cached and every
   * call builds a new command provider from the current fragment.
   */
  private final Provider<AcceptAgreementAuthFragment> fragmentProvider;

  public AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    // The fragment is fetched first and then handed to the module call, so a failing fragment
    // provider stops the call before provideCommandProvider runs.
    return proxyProvideCommandProvider(module, fragmentProvider.get());
  }

  public static AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory create(AcceptAgreementAuthFragmentViewModelModule module, Provider<AcceptAgreementAuthFragment> fragmentProvider) {
    return new AcceptAgreementAuthFragmentViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandProvider(AcceptAgreementAuthFragmentViewModelModule instance, AcceptAgreementAuthFragment fragment) {
    // If the module returns null here, checkNotNull throws a NullPointerException with this
    // message rather than passing null on to the consumer.
    return Preconditions.checkNotNull(instance.provideCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
