/*
 * Creates AuthNavigatorImpl for Dagger from five providers: auth use cases, configuration use
 * cases, a common navigator, a support navigator and auth statistics. The factory object stores
 * the providers given to create. Each get funnels through provideInstance, which resolves all five
 * and calls the constructor, so every call yields a new navigator. newAuthNavigatorImpl is the
 * provider-free path that takes the five dependencies directly.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class AuthNavigatorImpl_Factory implements Factory<AuthNavigatorImpl> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public AuthNavigatorImpl_Factory(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public AuthNavigatorImpl get() {
    // get adds nothing to provideInstance; it passes the stored providers through unchanged.
    return provideInstance(authUseCasesProvider, configUseCasesProvider, commonNavigatorProvider, supportNavigatorProvider, authStatUseCaseProvider);
  }

  public static AuthNavigatorImpl provideInstance(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    // Five provider lookups happen per call, in the order written; a provider that throws aborts
    // construction before AuthNavigatorImpl's constructor runs.
    return new AuthNavigatorImpl(authUseCasesProvider.get(), configUseCasesProvider.get(), commonNavigatorProvider.get(), supportNavigatorProvider.get(), authStatUseCaseProvider.get());
  }

  /**
   * create performs no lookups and only captures the providers, so resolution is deferred until
   * get is called.
   */
  public static AuthNavigatorImpl_Factory create(Provider<IAuthUseCases> authUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new AuthNavigatorImpl_Factory(authUseCasesProvider, configUseCasesProvider, commonNavigatorProvider, supportNavigatorProvider, authStatUseCaseProvider);
  }

  /**
   * Constructor parameter order here mirrors provideInstance: auth, config, common navigator,
   * support navigator, stats.
   */
  public static AuthNavigatorImpl newAuthNavigatorImpl(IAuthUseCases authUseCases,
      IConfigUseCases configUseCases, ICommonNavigator commonNavigator,
      ISupportNavigator supportNavigator, IAuthStatUseCase authStatUseCase) {
    return new AuthNavigatorImpl(authUseCases, configUseCases, commonNavigator, supportNavigator, authStatUseCase);
  }
}
