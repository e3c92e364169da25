/*
 * Supplies a String binding, taken from AcceptAgreementBSViewModelModule.authStatSource, for an
 * AuthAgreementBottomSheet. get() calls the static provideInstance, which pulls the bottom sheet
 * from its Provider and passes it to proxyAuthStatSource. That method calls the module and refuses
 * a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcceptAgreementBSViewModelModule_AuthStatSourceFactory implements Factory<String> {
  private final AcceptAgreementBSViewModelModule module;

  /**
   * The bottom sheet is resolved from this provider on every get(), so the string is worked out
   * again on each call and never cached.
   */
  private final Provider<AuthAgreementBottomSheet> fragmentProvider;

  public AcceptAgreementBSViewModelModule_AuthStatSourceFactory(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, fragmentProvider);
  }

  public static String provideInstance(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return proxyAuthStatSource(module, fragmentProvider.get());
  }

  public static AcceptAgreementBSViewModelModule_AuthStatSourceFactory create(AcceptAgreementBSViewModelModule module, Provider<AuthAgreementBottomSheet> fragmentProvider) {
    return new AcceptAgreementBSViewModelModule_AuthStatSourceFactory(module, fragmentProvider);
  }

  public static String proxyAuthStatSource(AcceptAgreementBSViewModelModule instance, AuthAgreementBottomSheet fragment) {
    // A null string from the module makes checkNotNull throw a NullPointerException with this
    // message. An empty string still passes, because only null is checked.
    return Preconditions.checkNotNull(instance.authStatSource(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
