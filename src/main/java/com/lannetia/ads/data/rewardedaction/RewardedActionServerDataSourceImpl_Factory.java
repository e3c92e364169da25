/*
 * Produces RewardedActionServerDataSourceImpl objects for Dagger, giving each one the
 * ServerDataSource obtained from the stored provider. The constructor and create() only record the
 * provider. get() routes through provideInstance(), which resolves it on every call and returns a
 * new instance. newRewardedActionServerDataSourceImpl() takes the dependency directly.
 */
package com.lannetia.ads.data.rewardedaction;

import dagger.internal.Factory;

import drug.vokrug.server.data.ServerDataSource;

import javax.inject.Provider;

public final class RewardedActionServerDataSourceImpl_Factory implements Factory<RewardedActionServerDataSourceImpl> {
  /**
   * This is read once per get(), not at factory construction.
   */
  private final Provider<ServerDataSource> serverDataSourceProvider;

  public RewardedActionServerDataSourceImpl_Factory(
      Provider<ServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public RewardedActionServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static RewardedActionServerDataSourceImpl provideInstance(
      Provider<ServerDataSource> serverDataSourceProvider) {
    // Every call builds a distinct data source; sharing of the underlying ServerDataSource depends
    // on the provider.
    return new RewardedActionServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static RewardedActionServerDataSourceImpl_Factory create(
      Provider<ServerDataSource> serverDataSourceProvider) {
    return new RewardedActionServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static RewardedActionServerDataSourceImpl newRewardedActionServerDataSourceImpl(
      ServerDataSource serverDataSource) {
    // This is for direct construction with an existing ServerDataSource.
    return new RewardedActionServerDataSourceImpl(serverDataSource);
  }
}
