/*
 * Builds AuthIncomingCallVerificationViewModelImpl instances for Dagger from four providers: auth
 * use cases, date-time use cases, a rich-text interactor and auth statistics. The factory is made
 * through create and keeps the providers. On each get it resolves every provider once and passes
 * the results to the view model constructor. Nothing is cached here, so two get calls yield two
 * distinct view models. The static newAuthIncomingCallVerificationViewModelImpl skips providers
 * for callers that already hold the dependencies.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class AuthIncomingCallVerificationViewModelImpl_Factory implements Factory<AuthIncomingCallVerificationViewModelImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Despite its name, this provider yields an IRichTextInteractor, which becomes the third
   * constructor argument.
   */
  private final Provider<IRichTextInteractor> spannableBuilderProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthIncomingCallVerificationViewModelImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.spannableBuilderProvider = spannableBuilderProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public AuthIncomingCallVerificationViewModelImpl get() {
    return provideInstance(authUseCasesProvider, dateTimeUseCasesProvider, spannableBuilderProvider, authStatUseCaseProvider);
  }

  public static AuthIncomingCallVerificationViewModelImpl provideInstance(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    // The providers are asked in argument order, so a provider failure surfaces before
    // construction and the constructor never sees a partial set; whether each get returns a shared
    // or fresh dependency is decided by the provider's binding.
    return new AuthIncomingCallVerificationViewModelImpl(authUseCasesProvider.get(), dateTimeUseCasesProvider.get(), spannableBuilderProvider.get(), authStatUseCaseProvider.get());
  }

  public static AuthIncomingCallVerificationViewModelImpl_Factory create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IRichTextInteractor> spannableBuilderProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new AuthIncomingCallVerificationViewModelImpl_Factory(authUseCasesProvider, dateTimeUseCasesProvider, spannableBuilderProvider, authStatUseCaseProvider);
  }

  public static AuthIncomingCallVerificationViewModelImpl newAuthIncomingCallVerificationViewModelImpl(
      IAuthUseCases authUseCases, IDateTimeUseCases dateTimeUseCases,
      IRichTextInteractor spannableBuilder, IAuthStatUseCase authStatUseCase) {
    return new AuthIncomingCallVerificationViewModelImpl(authUseCases, dateTimeUseCases, spannableBuilder, authStatUseCase);
  }
}
