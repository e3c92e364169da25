/*
 * Builds AuthAgreementBSViewModel instances from the agreement use cases, an AuthType, a command
 * navigator and a String source, each resolved through its own Provider. get() delegates to the
 * static provideInstance, which fetches all four values and calls the constructor.
 * newAuthAgreementBSViewModel builds the same object from values that are already resolved.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.AuthType;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class AuthAgreementBSViewModel_Factory implements Factory<AuthAgreementBSViewModel> {
  private final Provider<IAgreementUseCases> agreementUseCasesProvider;

  private final Provider<AuthType> authTypeProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  /**
   * Supplies the String passed to the view model as its source argument. It is resolved from this
   * Provider on every get(), just like the other three dependencies.
   */
  private final Provider<String> sourceProvider;

  public AuthAgreementBSViewModel_Factory(Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<AuthType> authTypeProvider, Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<String> sourceProvider) {
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.authTypeProvider = authTypeProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AuthAgreementBSViewModel get() {
    return provideInstance(agreementUseCasesProvider, authTypeProvider, commandNavigatorProvider, sourceProvider);
  }

  public static AuthAgreementBSViewModel provideInstance(
      Provider<IAgreementUseCases> agreementUseCasesProvider, Provider<AuthType> authTypeProvider,
      Provider<ICommandNavigator> commandNavigatorProvider, Provider<String> sourceProvider) {
    // Values are fetched in constructor parameter order: use cases, AuthType, navigator, source.
    // Nothing is cached, so every call yields a separate view model built from fresh provider
    // lookups.
    return new AuthAgreementBSViewModel(agreementUseCasesProvider.get(), authTypeProvider.get(), commandNavigatorProvider.get(), sourceProvider.get());
  }

  public static AuthAgreementBSViewModel_Factory create(
      Provider<IAgreementUseCases> agreementUseCasesProvider, Provider<AuthType> authTypeProvider,
      Provider<ICommandNavigator> commandNavigatorProvider, Provider<String> sourceProvider) {
    // Only wraps the four providers. No dependency is resolved until get() is called, so the
    // providers are read later rather than when the factory is created.
    return new AuthAgreementBSViewModel_Factory(agreementUseCasesProvider, authTypeProvider, commandNavigatorProvider, sourceProvider);
  }

  public static AuthAgreementBSViewModel newAuthAgreementBSViewModel(
      IAgreementUseCases agreementUseCases, AuthType authType, ICommandNavigator commandNavigator,
      String source) {
    // Bypasses the providers and passes the given values directly to the constructor. This method
    // itself performs no null check on any of the four arguments.
    return new AuthAgreementBSViewModel(agreementUseCases, authType, commandNavigator, source);
  }
}
