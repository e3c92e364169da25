/*
 * Builds AgreementUseCasesImpl objects from a Provider of IConfigUseCases. create() stores the
 * provider in a factory, and each get() takes one config use-cases value from it through
 * provideInstance and passes it to a new AgreementUseCasesImpl.
 */
package com.lannetia.auth.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class AgreementUseCasesImpl_Factory implements Factory<AgreementUseCasesImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public AgreementUseCasesImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public AgreementUseCasesImpl get() {
    return provideInstance(configUseCasesProvider);
  }

  public static AgreementUseCasesImpl provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AgreementUseCasesImpl(configUseCasesProvider.get());
  }

  public static AgreementUseCasesImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AgreementUseCasesImpl_Factory(configUseCasesProvider);
  }

  /**
   * Lets a caller that already holds an IConfigUseCases build the object without going through any
   * Provider.
   */
  public static AgreementUseCasesImpl newAgreementUseCasesImpl(IConfigUseCases configUseCases) {
    return new AgreementUseCasesImpl(configUseCases);
  }
}
