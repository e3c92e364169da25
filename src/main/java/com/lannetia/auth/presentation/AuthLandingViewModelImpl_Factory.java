/*
 * Supplies AuthLandingViewModelImpl to Dagger from providers of auth use cases, agreement use
 * cases, a command navigator and auth statistics. create wraps the four providers, and get
 * delegates to the static provideInstance. That method pulls one value from each provider and
 * constructs a new view model every time. newAuthLandingViewModelImpl takes resolved dependencies
 * directly, for use where no providers exist.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class AuthLandingViewModelImpl_Factory implements Factory<AuthLandingViewModelImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAgreementUseCases> agreementUseCasesProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthLandingViewModelImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public AuthLandingViewModelImpl get() {
    // get holds no state beyond the providers, so calling it from two places creates two
    // independent view models.
    return provideInstance(authUseCasesProvider, agreementUseCasesProvider, commandNavigatorProvider, authStatUseCaseProvider);
  }

  public static AuthLandingViewModelImpl provideInstance(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    // Argument order must match the view model constructor: auth use cases, agreements, navigator,
    // stats; the providers' get calls run left to right in that same order.
    return new AuthLandingViewModelImpl(authUseCasesProvider.get(), agreementUseCasesProvider.get(), commandNavigatorProvider.get(), authStatUseCaseProvider.get());
  }

  public static AuthLandingViewModelImpl_Factory create(
      Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new AuthLandingViewModelImpl_Factory(authUseCasesProvider, agreementUseCasesProvider, commandNavigatorProvider, authStatUseCaseProvider);
  }

  /**
   * Same construction as provideInstance but with already-resolved values, so nothing here
   * triggers provider lookups.
   */
  public static AuthLandingViewModelImpl newAuthLandingViewModelImpl(
      IAuthUseCases authUseCases, IAgreementUseCases agreementUseCases,
      ICommandNavigator commandNavigator, IAuthStatUseCase authStatUseCase) {
    return new AuthLandingViewModelImpl(authUseCases, agreementUseCases, commandNavigator, authStatUseCase);
  }
}
