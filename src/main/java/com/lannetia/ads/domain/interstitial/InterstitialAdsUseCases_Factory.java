/*
 * Supplies a new InterstitialAdsUseCases on each get(), built from an IInterstitialAdsRepository
 * and an IUserUseCases. The instance path reads both providers at call time through
 * provideInstance. newInterstitialAdsUseCases instead takes values already in hand, and both paths
 * end in the same constructor call with the repository first.
 */
package com.lannetia.ads.domain.interstitial;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class InterstitialAdsUseCases_Factory implements Factory<InterstitialAdsUseCases> {
  private final Provider<IInterstitialAdsRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public InterstitialAdsUseCases_Factory(Provider<IInterstitialAdsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public InterstitialAdsUseCases get() {
    return provideInstance(repositoryProvider, userUseCasesProvider);
  }

  public static InterstitialAdsUseCases provideInstance(
      Provider<IInterstitialAdsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Both providers are read on every call, so the factory holds only providers and never a built
    // instance.
    return new InterstitialAdsUseCases(repositoryProvider.get(), userUseCasesProvider.get());
  }

  public static InterstitialAdsUseCases_Factory create(
      Provider<IInterstitialAdsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new InterstitialAdsUseCases_Factory(repositoryProvider, userUseCasesProvider);
  }

  /**
   * For callers that hold the two dependencies themselves rather than providers for them.
   */
  public static InterstitialAdsUseCases newInterstitialAdsUseCases(
      IInterstitialAdsRepository repository, IUserUseCases userUseCases) {
    return new InterstitialAdsUseCases(repository, userUseCases);
  }
}
