/*
 * Builds InnerAdvertisingUsesCasesImpl from an inner-ads repository, preference use cases and an
 * Android Context. Each get() resolves all three providers at that moment and passes the results,
 * in that order, to a new InnerAdvertisingUsesCasesImpl, so nothing is cached here. create builds
 * the factory statically from the providers, and newInnerAdvertisingUsesCasesImpl builds the
 * object directly from resolved values.
 */
package com.lannetia.ads.domain.innerads;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class InnerAdvertisingUsesCasesImpl_Factory implements Factory<InnerAdvertisingUsesCasesImpl> {
  private final Provider<IInnerAdsRepository> repositoryProvider;

  private final Provider<IPrefsUseCases> preferencesUseCasesProvider;

  /**
   * Whatever Context this yields goes straight to the constructor, with no check here.
   */
  private final Provider<Context> contextProvider;

  public InnerAdvertisingUsesCasesImpl_Factory(Provider<IInnerAdsRepository> repositoryProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesUseCasesProvider = preferencesUseCasesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InnerAdvertisingUsesCasesImpl get() {
    return provideInstance(repositoryProvider, preferencesUseCasesProvider, contextProvider);
  }

  public static InnerAdvertisingUsesCasesImpl provideInstance(
      Provider<IInnerAdsRepository> repositoryProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider, Provider<Context> contextProvider) {
    // No null check is applied to the resolved values; they reach the constructor exactly as the
    // providers return them, repository first and Context last.
    return new InnerAdvertisingUsesCasesImpl(repositoryProvider.get(), preferencesUseCasesProvider.get(), contextProvider.get());
  }

  public static InnerAdvertisingUsesCasesImpl_Factory create(
      Provider<IInnerAdsRepository> repositoryProvider,
      Provider<IPrefsUseCases> preferencesUseCasesProvider, Provider<Context> contextProvider) {
    return new InnerAdvertisingUsesCasesImpl_Factory(repositoryProvider, preferencesUseCasesProvider, contextProvider);
  }

  public static InnerAdvertisingUsesCasesImpl newInnerAdvertisingUsesCasesImpl(
      IInnerAdsRepository repository, IPrefsUseCases preferencesUseCases, Context context) {
    return new InnerAdvertisingUsesCasesImpl(repository, preferencesUseCases, context);
  }
}
