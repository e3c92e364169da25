/*
 * Builds RewardedVideoAdsDataSourceImpl objects for Dagger from two providers: one for
 * IResourcesProvider and one for ClientComponent. The constructor and create() just store them.
 * get() hands both to provideInstance(), which resolves each and constructs a new data source per
 * call. newRewardedVideoAdsDataSourceImpl() accepts both dependencies already resolved.
 */
package com.lannetia.ads.data.rewardedvideoads;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class RewardedVideoAdsDataSourceImpl_Factory implements Factory<RewardedVideoAdsDataSourceImpl> {
  /**
   * This is resolved first in provideInstance() and becomes the first constructor argument.
   */
  private final Provider<IResourcesProvider> resourcesProvider;

  /**
   * This is resolved second, after the resources provider, on every get().
   */
  private final Provider<ClientComponent> clientComponentProvider;

  public RewardedVideoAdsDataSourceImpl_Factory(
      Provider<IResourcesProvider> resourcesProvider,
      Provider<ClientComponent> clientComponentProvider) {
    this.resourcesProvider = resourcesProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public RewardedVideoAdsDataSourceImpl get() {
    return provideInstance(resourcesProvider, clientComponentProvider);
  }

  public static RewardedVideoAdsDataSourceImpl provideInstance(
      Provider<IResourcesProvider> resourcesProvider,
      Provider<ClientComponent> clientComponentProvider) {
    // Arguments are evaluated left to right, so resources are obtained before the client
    // component. A failure in the first get() stops the second from running.
    return new RewardedVideoAdsDataSourceImpl(resourcesProvider.get(), clientComponentProvider.get());
  }

  public static RewardedVideoAdsDataSourceImpl_Factory create(
      Provider<IResourcesProvider> resourcesProvider,
      Provider<ClientComponent> clientComponentProvider) {
    return new RewardedVideoAdsDataSourceImpl_Factory(resourcesProvider, clientComponentProvider);
  }

  public static RewardedVideoAdsDataSourceImpl newRewardedVideoAdsDataSourceImpl(
      IResourcesProvider resourcesProvider, ClientComponent clientComponent) {
    // Both providers are bypassed; the caller must pass the two dependencies in constructor order.
    return new RewardedVideoAdsDataSourceImpl(resourcesProvider, clientComponent);
  }
}
