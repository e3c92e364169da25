/*
 * Produces AuthSmsVerificationViewModelImpl from two providers, auth use cases and date-time use
 * cases. A factory made by create stores them, and each get resolves both through provideInstance
 * and constructs a fresh view model. newAuthSmsVerificationViewModelImpl does the same from
 * already-resolved values.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class AuthSmsVerificationViewModelImpl_Factory implements Factory<AuthSmsVerificationViewModelImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public AuthSmsVerificationViewModelImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public AuthSmsVerificationViewModelImpl get() {
    return provideInstance(authUseCasesProvider, dateTimeUseCasesProvider);
  }

  public static AuthSmsVerificationViewModelImpl provideInstance(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    // The auth use cases are resolved before the date-time use cases, matching constructor
    // parameter order; nothing is cached, so repeated calls build separate instances.
    return new AuthSmsVerificationViewModelImpl(authUseCasesProvider.get(), dateTimeUseCasesProvider.get());
  }

  public static AuthSmsVerificationViewModelImpl_Factory create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new AuthSmsVerificationViewModelImpl_Factory(authUseCasesProvider, dateTimeUseCasesProvider);
  }

  /**
   * Useful where the dependencies are at hand and no Provider wrappers exist.
   */
  public static AuthSmsVerificationViewModelImpl newAuthSmsVerificationViewModelImpl(
      IAuthUseCases authUseCases, IDateTimeUseCases dateTimeUseCases) {
    return new AuthSmsVerificationViewModelImpl(authUseCases, dateTimeUseCases);
  }
}
