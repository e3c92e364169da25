/*
 * Builds IronSourceOfferwallUseCases from a provider of the general IOfferwallUseCases and a
 * provider of the IronSource offerwall repository. On each call, get resolves both providers
 * through provideInstance, so the use case receives whatever IOfferwallUseCases binding the
 * supplying graph holds. newIronSourceOfferwallUseCases takes both values directly.
 */
package com.lannetia.offerwall.domain.ironsource;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link IronSourceOfferwallUseCases} instances.
 */
public final class IronSourceOfferwallUseCases_Factory implements Factory<IronSourceOfferwallUseCases> {
  /**
   * Typed by the interface, so any IOfferwallUseCases implementation bound for it is accepted, not
   * only OfferwallUseCasesImpl.
   */
  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  private final Provider<IIronSourceOfferwallRepository> repositoryProvider;

  public IronSourceOfferwallUseCases_Factory(Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IIronSourceOfferwallRepository> repositoryProvider) {
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IronSourceOfferwallUseCases get() {
    return provideInstance(offerwallUseCasesProvider, repositoryProvider);
  }

  public static IronSourceOfferwallUseCases provideInstance(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IIronSourceOfferwallRepository> repositoryProvider) {
    // The offerwall use cases are resolved before the repository, matching the constructor's
    // parameter order.
    return new IronSourceOfferwallUseCases(offerwallUseCasesProvider.get(), repositoryProvider.get());
  }

  public static IronSourceOfferwallUseCases_Factory create(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IIronSourceOfferwallRepository> repositoryProvider) {
    return new IronSourceOfferwallUseCases_Factory(offerwallUseCasesProvider, repositoryProvider);
  }

  public static IronSourceOfferwallUseCases newIronSourceOfferwallUseCases(
      IOfferwallUseCases offerwallUseCases, IIronSourceOfferwallRepository repository) {
    return new IronSourceOfferwallUseCases(offerwallUseCases, repository);
  }
}
