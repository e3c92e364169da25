/*
 * Creates YandexMediationUseCases from an IUserUseCases and an IConfigUseCases. get() goes through
 * provideInstance, which reads both providers at that moment and calls the constructor, so each
 * get() yields a new object. newYandexMediationUseCases makes the same constructor call from
 * values the caller has already resolved.
 */
package com.lannetia.ads.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class YandexMediationUseCases_Factory implements Factory<YandexMediationUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public YandexMediationUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public YandexMediationUseCases get() {
    return provideInstance(userUseCasesProvider, configUseCasesProvider);
  }

  public static YandexMediationUseCases provideInstance(
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    // User use cases are read before config use cases, matching the constructor's parameter order.
    return new YandexMediationUseCases(userUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static YandexMediationUseCases_Factory create(
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new YandexMediationUseCases_Factory(userUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies and need no providers.
   */
  public static YandexMediationUseCases newYandexMediationUseCases(IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new YandexMediationUseCases(userUseCases, configUseCases);
  }
}
