/*
 * Builds AuthViewModelImpl, whose sole dependency is the auth use cases, for Dagger: each get
 * resolves the stored provider once and constructs a new view model, while newAuthViewModelImpl
 * takes the use cases directly.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;

import javax.inject.Provider;

public final class AuthViewModelImpl_Factory implements Factory<AuthViewModelImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  public AuthViewModelImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public AuthViewModelImpl get() {
    return provideInstance(authUseCasesProvider);
  }

  public static AuthViewModelImpl provideInstance(Provider<IAuthUseCases> authUseCasesProvider) {
    // Whether every view model shares one IAuthUseCases depends on how that provider is bound, not
    // on this factory.
    return new AuthViewModelImpl(authUseCasesProvider.get());
  }

  public static AuthViewModelImpl_Factory create(Provider<IAuthUseCases> authUseCasesProvider) {
    return new AuthViewModelImpl_Factory(authUseCasesProvider);
  }

  public static AuthViewModelImpl newAuthViewModelImpl(IAuthUseCases authUseCases) {
    return new AuthViewModelImpl(authUseCases);
  }
}
