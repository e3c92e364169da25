/*
 * Supplies RewardedVideoAdsRepositoryImpl objects to Dagger, each built on the
 * IRewardedVideoAdsDataSource returned by the stored provider. get() delegates to
 * provideInstance(), which resolves the provider and constructs a fresh repository per call.
 * create() only wraps the provider, and newRewardedVideoAdsRepositoryImpl() takes a resolved data
 * source.
 */
package com.lannetia.ads.data.rewardedvideoads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedVideoAdsRepositoryImpl_Factory implements Factory<RewardedVideoAdsRepositoryImpl> {
  /**
   * The provider is kept unresolved until a repository is requested.
   */
  private final Provider<IRewardedVideoAdsDataSource> rewardedVideoAdsDataSourceProvider;

  public RewardedVideoAdsRepositoryImpl_Factory(
      Provider<IRewardedVideoAdsDataSource> rewardedVideoAdsDataSourceProvider) {
    this.rewardedVideoAdsDataSourceProvider = rewardedVideoAdsDataSourceProvider;
  }

  @Override
  public RewardedVideoAdsRepositoryImpl get() {
    return provideInstance(rewardedVideoAdsDataSourceProvider);
  }

  public static RewardedVideoAdsRepositoryImpl provideInstance(
      Provider<IRewardedVideoAdsDataSource> rewardedVideoAdsDataSourceProvider) {
    // A new repository is returned on each call; whether repositories share one data source
    // depends on what the provider returns.
    return new RewardedVideoAdsRepositoryImpl(rewardedVideoAdsDataSourceProvider.get());
  }

  public static RewardedVideoAdsRepositoryImpl_Factory create(
      Provider<IRewardedVideoAdsDataSource> rewardedVideoAdsDataSourceProvider) {
    return new RewardedVideoAdsRepositoryImpl_Factory(rewardedVideoAdsDataSourceProvider);
  }

  public static RewardedVideoAdsRepositoryImpl newRewardedVideoAdsRepositoryImpl(
      IRewardedVideoAdsDataSource rewardedVideoAdsDataSource) {
    // This is for direct construction with a data source the caller already holds.
    return new RewardedVideoAdsRepositoryImpl(rewardedVideoAdsDataSource);
  }
}
