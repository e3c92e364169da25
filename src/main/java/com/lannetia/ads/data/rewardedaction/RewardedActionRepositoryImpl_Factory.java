/*
 * Creates RewardedActionRepositoryImpl objects for Dagger, each built around an
 * IRewardedActionServerDataSource taken from the stored provider. get() delegates to
 * provideInstance(), which resolves the provider and constructs a fresh repository per call.
 * create() wraps a provider in a new factory, and newRewardedActionRepositoryImpl() accepts a
 * resolved data source.
 */
package com.lannetia.ads.data.rewardedaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedActionRepositoryImpl_Factory implements Factory<RewardedActionRepositoryImpl> {
  /**
   * The provider is held unresolved so the data source is fetched only when a repository is
   * requested.
   */
  private final Provider<IRewardedActionServerDataSource> serverDataSourceProvider;

  public RewardedActionRepositoryImpl_Factory(
      Provider<IRewardedActionServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public RewardedActionRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static RewardedActionRepositoryImpl provideInstance(
      Provider<IRewardedActionServerDataSource> serverDataSourceProvider) {
    // This yields one new repository per call, with no caching in this factory.
    return new RewardedActionRepositoryImpl(serverDataSourceProvider.get());
  }

  public static RewardedActionRepositoryImpl_Factory create(
      Provider<IRewardedActionServerDataSource> serverDataSourceProvider) {
    return new RewardedActionRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static RewardedActionRepositoryImpl newRewardedActionRepositoryImpl(
      IRewardedActionServerDataSource serverDataSource) {
    // The provider is bypassed; the caller supplies the data source.
    return new RewardedActionRepositoryImpl(serverDataSource);
  }
}
