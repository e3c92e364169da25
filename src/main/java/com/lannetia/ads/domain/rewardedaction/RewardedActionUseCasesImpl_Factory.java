/*
 * Assembles RewardedActionUseCasesImpl from six dependencies: a rewarded-action repository plus
 * rewarded video ad, config, date-time, user and preference use cases. The factory only stores six
 * providers. Each get() hands them to provideInstance, which reads every provider and calls the
 * constructor with the results, so each call yields a new object. newRewardedActionUseCasesImpl
 * makes the same constructor call for callers holding resolved values. The same parameter order
 * runs through the factory constructor, create, provideInstance and the RewardedActionUseCasesImpl
 * constructor. Each of the six slots has its own interface type, so passing arguments in the wrong
 * order fails to compile instead of silently swapping dependencies.
 */
package com.lannetia.ads.domain.rewardedaction;

import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class RewardedActionUseCasesImpl_Factory implements Factory<RewardedActionUseCasesImpl> {
  private final Provider<IRewardedActionRepository> repositoryProvider;

  private final Provider<IRewardedVideoAdsUseCases> rewardedVideoAdsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  /**
   * All six providers are kept as given; none is read until get() is called.
   */
  public RewardedActionUseCasesImpl_Factory(Provider<IRewardedActionRepository> repositoryProvider,
      Provider<IRewardedVideoAdsUseCases> rewardedVideoAdsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rewardedVideoAdsUseCasesProvider = rewardedVideoAdsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
  }

  @Override
  public RewardedActionUseCasesImpl get() {
    return provideInstance(repositoryProvider, rewardedVideoAdsUseCasesProvider, configUseCasesProvider, dateTimeUseCasesProvider, userUseCasesProvider, prefUseCasesProvider);
  }

  public static RewardedActionUseCasesImpl provideInstance(
      Provider<IRewardedActionRepository> repositoryProvider,
      Provider<IRewardedVideoAdsUseCases> rewardedVideoAdsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    // Providers are resolved left to right in constructor-parameter order. If one throws, the
    // later ones are not read and no object is built.
    return new RewardedActionUseCasesImpl(repositoryProvider.get(), rewardedVideoAdsUseCasesProvider.get(), configUseCasesProvider.get(), dateTimeUseCasesProvider.get(), userUseCasesProvider.get(), prefUseCasesProvider.get());
  }

  public static RewardedActionUseCasesImpl_Factory create(
      Provider<IRewardedActionRepository> repositoryProvider,
      Provider<IRewardedVideoAdsUseCases> rewardedVideoAdsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new RewardedActionUseCasesImpl_Factory(repositoryProvider, rewardedVideoAdsUseCasesProvider, configUseCasesProvider, dateTimeUseCasesProvider, userUseCasesProvider, prefUseCasesProvider);
  }

  /**
   * Takes already resolved dependencies in the same six-slot order that provideInstance uses.
   */
  public static RewardedActionUseCasesImpl newRewardedActionUseCasesImpl(
      IRewardedActionRepository repository, IRewardedVideoAdsUseCases rewardedVideoAdsUseCases,
      IConfigUseCases configUseCases, IDateTimeUseCases dateTimeUseCases,
      IUserUseCases userUseCases, IPrefsUseCases prefUseCases) {
    return new RewardedActionUseCasesImpl(repository, rewardedVideoAdsUseCases, configUseCases, dateTimeUseCases, userUseCases, prefUseCases);
  }
}
