/*
 * Assembles OnboardingUseCasesImpl from four dependencies: the onboarding repository, user use
 * cases, config use cases and an auth-stat use case. The factory keeps one provider per
 * dependency. get() passes them to provideInstance, which resolves all four and calls the
 * constructor, so every get() builds a new use-case object. create wraps providers, and
 * newOnboardingUseCasesImpl takes resolved instances for callers without providers.
 */
package com.lannetia.onboarding.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class OnboardingUseCasesImpl_Factory implements Factory<OnboardingUseCasesImpl> {
  private final Provider<IOnboardingRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public OnboardingUseCasesImpl_Factory(
      Provider<IOnboardingRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public OnboardingUseCasesImpl get() {
    return provideInstance(repositoryProvider, userUseCasesProvider, configUseCasesProvider, authStatUseCaseProvider);
  }

  public static OnboardingUseCasesImpl provideInstance(
      Provider<IOnboardingRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    // The four providers are resolved left to right in constructor order: repository, user,
    // config, auth stat. If any get() throws, the remaining ones are not asked and no object is
    // built.
    return new OnboardingUseCasesImpl(repositoryProvider.get(), userUseCasesProvider.get(), configUseCasesProvider.get(), authStatUseCaseProvider.get());
  }

  public static OnboardingUseCasesImpl_Factory create(
      Provider<IOnboardingRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new OnboardingUseCasesImpl_Factory(repositoryProvider, userUseCasesProvider, configUseCasesProvider, authStatUseCaseProvider);
  }

  /**
   * Parameter order must match the constructor's; the four parameters are distinct types, so
   * swapped arguments fail to compile rather than silently mixing dependencies.
   */
  public static OnboardingUseCasesImpl newOnboardingUseCasesImpl(
      IOnboardingRepository repository, IUserUseCases userUseCases,
      IConfigUseCases configUseCases, IAuthStatUseCase authStatUseCase) {
    return new OnboardingUseCasesImpl(repository, userUseCases, configUseCases, authStatUseCase);
  }
}
