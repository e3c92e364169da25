/*
 * Builds IronSourceOfferwallNavigator instances from three providers: offerwall use cases, a
 * common navigator and a login service. get() delegates to provideInstance, which resolves each
 * provider and passes the results to the constructor. create only wraps providers into a factory,
 * and newIronSourceOfferwallNavigator skips providers when the caller already holds the three
 * dependencies. Nothing is cached here, so every get() builds a new navigator.
 */
package com.lannetia.offerwall.presentation.ironsource;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.login.ILoginService;

import javax.inject.Provider;

public final class IronSourceOfferwallNavigator_Factory implements Factory<IronSourceOfferwallNavigator> {
  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ILoginService> loginServiceProvider;

  public IronSourceOfferwallNavigator_Factory(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider) {
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public IronSourceOfferwallNavigator get() {
    return provideInstance(offerwallUseCasesProvider, commonNavigatorProvider, loginServiceProvider);
  }

  public static IronSourceOfferwallNavigator provideInstance(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider) {
    // Arguments follow the constructor's parameter order, and Java evaluates them left to right,
    // so reordering the providers here changes which dependency is built first.
    return new IronSourceOfferwallNavigator(offerwallUseCasesProvider.get(), commonNavigatorProvider.get(), loginServiceProvider.get());
  }

  public static IronSourceOfferwallNavigator_Factory create(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ILoginService> loginServiceProvider) {
    return new IronSourceOfferwallNavigator_Factory(offerwallUseCasesProvider, commonNavigatorProvider, loginServiceProvider);
  }

  /**
   * Takes already resolved dependencies, for callers that do not go through a Provider.
   */
  public static IronSourceOfferwallNavigator newIronSourceOfferwallNavigator(
      IOfferwallUseCases offerwallUseCases, ICommonNavigator commonNavigator,
      ILoginService loginService) {
    return new IronSourceOfferwallNavigator(offerwallUseCases, commonNavigator, loginService);
  }
}
