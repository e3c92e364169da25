/*
 * Supplies the AuthType for an AuthAgreementBottomSheet by calling
 * AcceptAgreementBSViewModelModule.authType. get() goes through the static provideInstance, which
 * resolves the bottom sheet from its Provider. It then calls proxyAuthType, and that method
 * invokes the module and refuses a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.auth.domain.AuthType;

import javax.inject.Provider;

public final class AcceptAgreementBSViewModelModule_AuthTypeFactory implements Factory<AuthType> {
  private final AcceptAgreementBSViewModelModule module;

  /**
   * The bottom sheet is fetched from this provider on every get(), so the AuthType is recomputed
   * on each call rather than kept after the first lookup.
   */
  private final Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_AuthTypeFactory(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AuthType get() {
    return provideInstance(module, fragmentProvider);
  }

  public static AuthType provideInstance(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return proxyAuthType(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_AuthTypeFactory create(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_AuthTypeFactory(module, fragmentProvider);
  }

  public static AuthType proxyAuthType(AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // consumers such as the bottom sheet view model factory never receive a null AuthType.
    return Preconditions.checkNotNull(instance.authType(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
