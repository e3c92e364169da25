/*
 * Supplies an ICommandNavigator built by AcceptAgreementBSViewModelModule for an
 * AuthAgreementBottomSheet. get() calls the static provideInstance, which resolves the bottom
 * sheet and passes it to proxyProvideCommandNavigator. That method calls the module and refuses a
 * null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final AcceptAgreementBSViewModelModule module;

  /**
   * The bottom sheet is looked up from this provider on each get() call and nothing is cached, so
   * every navigator is built from the sheet the provider currently returns.
   */
  private final Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    // The bottom sheet is fetched before the module is called, so a failure in its provider stops
    // the call before provideCommandNavigator runs.
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory create(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet fragment) {
    // A null from provideCommandNavigator makes checkNotNull throw a NullPointerException with
    // this message instead of handing null to the view model.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
