/*
 * Builds SocialAuthViewModelImpl for Dagger from five providers: a command navigator, agreement
 * use cases, social auth use cases, auth statistics and a String naming the statistics source. The
 * factory returned by create holds them. Every get resolves all five through provideInstance and
 * constructs a new view model. newSocialAuthViewModelImpl accepts resolved values when providers
 * are not available.
 */
package com.lannetia.auth.presentation;

import com.lannetia.auth.social.domain.SocialAuthUseCases;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class SocialAuthViewModelImpl_Factory implements Factory<SocialAuthViewModelImpl> {
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IAgreementUseCases> agreementUseCasesProvider;

  private final Provider<SocialAuthUseCases> socialAuthUseCasesProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  /**
   * A plain String provider whose value becomes the last constructor argument; this factory does
   * not check it, so a null or empty source passes straight through.
   */
  private final Provider<String> statSourceProvider;

  public SocialAuthViewModelImpl_Factory(Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<SocialAuthUseCases> socialAuthUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider, Provider<String> statSourceProvider) {
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.agreementUseCasesProvider = agreementUseCasesProvider;
    this.socialAuthUseCasesProvider = socialAuthUseCasesProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.statSourceProvider = statSourceProvider;
  }

  @Override
  public SocialAuthViewModelImpl get() {
    // get simply forwards the stored providers; no value is remembered between calls, so each call
    // returns a distinct view model.
    return provideInstance(commandNavigatorProvider, agreementUseCasesProvider, socialAuthUseCasesProvider, authStatUseCaseProvider, statSourceProvider);
  }

  public static SocialAuthViewModelImpl provideInstance(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<SocialAuthUseCases> socialAuthUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider, Provider<String> statSourceProvider) {
    // Lookups run left to right: navigator, agreements, social auth, stats, then the source
    // string; a failure in any of them prevents construction.
    return new SocialAuthViewModelImpl(commandNavigatorProvider.get(), agreementUseCasesProvider.get(), socialAuthUseCasesProvider.get(), authStatUseCaseProvider.get(), statSourceProvider.get());
  }

  public static SocialAuthViewModelImpl_Factory create(
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IAgreementUseCases> agreementUseCasesProvider,
      Provider<SocialAuthUseCases> socialAuthUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider, Provider<String> statSourceProvider) {
    return new SocialAuthViewModelImpl_Factory(commandNavigatorProvider, agreementUseCasesProvider, socialAuthUseCasesProvider, authStatUseCaseProvider, statSourceProvider);
  }

  /**
   * Parameter order mirrors provideInstance, with statSource last.
   */
  public static SocialAuthViewModelImpl newSocialAuthViewModelImpl(
      ICommandNavigator commandNavigator, IAgreementUseCases agreementUseCases,
      SocialAuthUseCases socialAuthUseCases, IAuthStatUseCase authStatUseCase, String statSource) {
    return new SocialAuthViewModelImpl(commandNavigator, agreementUseCases, socialAuthUseCases, authStatUseCase, statSource);
  }
}
