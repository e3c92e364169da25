/*
 * Builds RewardedVideoAdsUseCasesImpl for Dagger from a repository provider and a Yandex mediation
 * use-cases provider. get delegates to provideInstance, which resolves both providers at call
 * time. No instance is cached here, so each call constructs a new object. create wraps the
 * providers into a factory, and newRewardedVideoAdsUseCasesImpl skips providers when the caller
 * already holds both dependencies.
 */
package com.lannetia.ads.domain.rewardedvideo;

import com.lannetia.ads.domain.YandexMediationUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedVideoAdsUseCasesImpl_Factory implements Factory<RewardedVideoAdsUseCasesImpl> {
  private final Provider<IRewardedVideoAdsRepository> repositoryProvider;

  private final Provider<YandexMediationUseCases> yandexAdsUseCasesProvider;

  public RewardedVideoAdsUseCasesImpl_Factory(
      Provider<IRewardedVideoAdsRepository> repositoryProvider,
      Provider<YandexMediationUseCases> yandexAdsUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.yandexAdsUseCasesProvider = yandexAdsUseCasesProvider;
  }

  @Override
  public RewardedVideoAdsUseCasesImpl get() {
    return provideInstance(repositoryProvider, yandexAdsUseCasesProvider);
  }

  public static RewardedVideoAdsUseCasesImpl provideInstance(
      Provider<IRewardedVideoAdsRepository> repositoryProvider,
      Provider<YandexMediationUseCases> yandexAdsUseCasesProvider) {
    // The repository is resolved before the mediation use cases because Java evaluates constructor
    // arguments left to right.
    return new RewardedVideoAdsUseCasesImpl(repositoryProvider.get(), yandexAdsUseCasesProvider.get());
  }

  public static RewardedVideoAdsUseCasesImpl_Factory create(
      Provider<IRewardedVideoAdsRepository> repositoryProvider,
      Provider<YandexMediationUseCases> yandexAdsUseCasesProvider) {
    return new RewardedVideoAdsUseCasesImpl_Factory(repositoryProvider, yandexAdsUseCasesProvider);
  }

  public static RewardedVideoAdsUseCasesImpl newRewardedVideoAdsUseCasesImpl(
      IRewardedVideoAdsRepository repository, YandexMediationUseCases yandexAdsUseCases) {
    return new RewardedVideoAdsUseCasesImpl(repository, yandexAdsUseCases);
  }
}
