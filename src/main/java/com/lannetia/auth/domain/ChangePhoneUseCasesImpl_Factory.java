/*
 * Builds ChangePhoneUseCasesImpl from three dependencies: a PhoneChangeRepository, SMS retriever
 * use cases and IAuthUseCases. The factory stores a Provider for each, and get() routes through
 * provideInstance, which takes one value from each provider and passes them to a new
 * ChangePhoneUseCasesImpl. newChangePhoneUseCasesImpl does the same from values already in hand.
 */
package com.lannetia.auth.domain;

import com.lannetia.auth.data.PhoneChangeRepository;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;

import javax.inject.Provider;

public final class ChangePhoneUseCasesImpl_Factory implements Factory<ChangePhoneUseCasesImpl> {
  private final Provider<PhoneChangeRepository> repositoryProvider;

  private final Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  /**
   * Typed to the IAuthUseCases interface rather than to AuthUseCasesImpl, so the phone-change use
   * cases receive whichever implementation is bound to that interface.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  public ChangePhoneUseCasesImpl_Factory(Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.smsRetrieverUseCasesProvider = smsRetrieverUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public ChangePhoneUseCasesImpl get() {
    return provideInstance(repositoryProvider, smsRetrieverUseCasesProvider, authUseCasesProvider);
  }

  public static ChangePhoneUseCasesImpl provideInstance(
      Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    // The providers are queried in the order repository, SMS retriever, auth use cases. If one
    // throws, the rest are not queried and no object is created.
    return new ChangePhoneUseCasesImpl(repositoryProvider.get(), smsRetrieverUseCasesProvider.get(), authUseCasesProvider.get());
  }

  public static ChangePhoneUseCasesImpl_Factory create(
      Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    return new ChangePhoneUseCasesImpl_Factory(repositoryProvider, smsRetrieverUseCasesProvider, authUseCasesProvider);
  }

  public static ChangePhoneUseCasesImpl newChangePhoneUseCasesImpl(PhoneChangeRepository repository,
      ISmsRetrieverUseCases smsRetrieverUseCases, IAuthUseCases authUseCases) {
    return new ChangePhoneUseCasesImpl(repository, smsRetrieverUseCases, authUseCases);
  }
}
