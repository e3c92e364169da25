/*
 * Builds CasinoQuestsUseCases objects from providers for the casino quests repository, config use
 * cases and user use cases. The constructor and create only store the providers. get delegates to
 * provideInstance, which resolves each provider and passes the values to the constructor,
 * repository first. newCasinoQuestsUseCases builds the same object from values already in hand.
 */
package com.lannetia.offerwall.domain.casino;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link CasinoQuestsUseCases} instances.
 */
public final class CasinoQuestsUseCases_Factory implements Factory<CasinoQuestsUseCases> {
  /**
   * The three provider fields are final and set once, so one factory always draws from the same
   * providers.
   */
  private final Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public CasinoQuestsUseCases_Factory(
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.casinoQuestsRepositoryProvider = casinoQuestsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public CasinoQuestsUseCases get() {
    return provideInstance(casinoQuestsRepositoryProvider, configUseCasesProvider, userUseCasesProvider);
  }

  public static CasinoQuestsUseCases provideInstance(
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Argument order follows the CasinoQuestsUseCases constructor: repository, config, user,
    // unlike the offerwall factory where config comes first. The three types differ, so a
    // reordering fails to compile rather than miswiring.
    return new CasinoQuestsUseCases(casinoQuestsRepositoryProvider.get(), configUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static CasinoQuestsUseCases_Factory create(
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new CasinoQuestsUseCases_Factory(casinoQuestsRepositoryProvider, configUseCasesProvider, userUseCasesProvider);
  }

  public static CasinoQuestsUseCases newCasinoQuestsUseCases(
      ICasinoQuestsRepository casinoQuestsRepository, IConfigUseCases configUseCases,
      IUserUseCases userUseCases) {
    return new CasinoQuestsUseCases(casinoQuestsRepository, configUseCases, userUseCases);
  }
}
