/*
 * Builds OfferwallUseCasesImpl objects from three providers: config use cases, user use cases and
 * the offerwall repository. The constructor and create only store the providers and resolve none
 * of them until get, which hands them to provideInstance. That method calls get on each provider
 * once and passes the results to the OfferwallUseCasesImpl constructor in config, user, repository
 * order. newOfferwallUseCasesImpl skips providers for callers that already hold the three values.
 */
package com.lannetia.offerwall.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link OfferwallUseCasesImpl} instances.
 */
public final class OfferwallUseCasesImpl_Factory implements Factory<OfferwallUseCasesImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IOfferwallRepository> repositoryProvider;

  public OfferwallUseCasesImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOfferwallRepository> repositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OfferwallUseCasesImpl get() {
    // Each call resolves all three providers again, so whether two results share dependencies
    // depends on how those providers are scoped.
    return provideInstance(configUseCasesProvider, userUseCasesProvider, repositoryProvider);
  }

  public static OfferwallUseCasesImpl provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOfferwallRepository> repositoryProvider) {
    // Arguments are evaluated left to right, so config is resolved first; an exception from any
    // provider ends the call before the object is built.
    return new OfferwallUseCasesImpl(configUseCasesProvider.get(), userUseCasesProvider.get(), repositoryProvider.get());
  }

  public static OfferwallUseCasesImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOfferwallRepository> repositoryProvider) {
    return new OfferwallUseCasesImpl_Factory(configUseCasesProvider, userUseCasesProvider, repositoryProvider);
  }

  public static OfferwallUseCasesImpl newOfferwallUseCasesImpl(IConfigUseCases configUseCases,
      IUserUseCases userUseCases, IOfferwallRepository repository) {
    return new OfferwallUseCasesImpl(configUseCases, userUseCases, repository);
  }
}
