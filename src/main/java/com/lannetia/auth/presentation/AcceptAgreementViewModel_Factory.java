/*
 * Builds AcceptAgreementViewModel instances from three dependencies: the auth use cases, the
 * agreement use cases and a command navigator, each resolved through its own Provider. get()
 * forwards to the static provideInstance, which fetches all three and calls the constructor.
 * newAcceptAgreementViewModel builds the same object from values that are already resolved.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class AcceptAgreementViewModel_Factory implements Factory<AcceptAgreementViewModel> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IAgreementUseCases> agreementUseCasesProvider;

  /**
   * The navigator is injected through a Provider like the other two dependencies. Every get()
   * therefore receives whatever navigator that binding produces at the time of the call.
   */
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  public AcceptAgreementViewModel_Factory(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAgreementUseCases> agreementUseCasesProvider, Provider<ICommandNavigator> commandNavigatorProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
  }

  @Override
  public AcceptAgreementViewModel get() {
    return provideInstance(authUseCasesProvider, agreementUseCasesProvider, commandNavigatorProvider);
  }

  public static AcceptAgreementViewModel provideInstance(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAgreementUseCases> agreementUseCasesProvider, Provider<ICommandNavigator> commandNavigatorProvider) {
    // Arguments are fetched in constructor order: auth use cases, agreement use cases, then
    // navigator. A new view model is created on every call, because this factory keeps no
    // instance.
    return new AcceptAgreementViewModel(authUseCasesProvider.get(), agreementUseCasesProvider.get(), commandNavigatorProvider.get());
  }

  public static AcceptAgreementViewModel_Factory create(Provider<IAuthUseCases> authUseCasesProvider, Provider<IAgreementUseCases> agreementUseCasesProvider, Provider<ICommandNavigator> commandNavigatorProvider) {
    return new AcceptAgreementViewModel_Factory(authUseCasesProvider, agreementUseCasesProvider, commandNavigatorProvider);
  }

  public static AcceptAgreementViewModel newAcceptAgreementViewModel(IAuthUseCases authUseCases, IAgreementUseCases agreementUseCases, ICommandNavigator commandNavigator) {
    // Skips the providers entirely and passes the given values straight to the constructor. The
    // caller must supply all three, because nothing here checks them for null.
    return new AcceptAgreementViewModel(authUseCases, agreementUseCases, commandNavigator);
  }
}
