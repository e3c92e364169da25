/*
 * Supplies an INavigationCommandProvider built by AcceptAgreementBSViewModelModule for an
 * AuthAgreementBottomSheet. Each get() goes through the static provideInstance, which resolves the
 * bottom sheet from its Provider. It then passes the sheet to proxyProvideCommandProvider, which
 * invokes the module and rejects a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final AcceptAgreementBSViewModelModule module;

  /**
   * This provider is queried on every get(), so each command provider is built fresh from the
   * bottom sheet the provider currently returns.
   */
  private final Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    // The bottom sheet is resolved first and only then passed to the module, so an exception from
    // its provider surfaces before provideCommandProvider is called.
    return proxyProvideCommandProvider(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory create(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandProvider(AcceptAgreementBSViewModelModule instance,
      AuthAgreementBottomSheet fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the caller never holds a null command provider.
    return Preconditions.checkNotNull(instance.provideCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
