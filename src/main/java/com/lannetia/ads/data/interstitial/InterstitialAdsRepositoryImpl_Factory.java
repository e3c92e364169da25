/*
 * Assembles InterstitialAdsRepositoryImpl objects for Dagger from two providers: one for the
 * IServerDataSource and one for the IInterstitialAdsLocalDataSource. The constructor and create()
 * just keep the providers. get() passes them to provideInstance(), which resolves both and builds
 * a new repository per call.
 */
package com.lannetia.ads.data.interstitial;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class InterstitialAdsRepositoryImpl_Factory implements Factory<InterstitialAdsRepositoryImpl> {
  /**
   * This becomes the first constructor argument of the repository.
   */
  private final Provider<IServerDataSource> serverDataSourceProvider;

  /**
   * This is resolved after the server source on every get().
   */
  private final Provider<IInterstitialAdsLocalDataSource> localDataSourceProvider;

  public InterstitialAdsRepositoryImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IInterstitialAdsLocalDataSource> localDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public InterstitialAdsRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider, localDataSourceProvider);
  }

  public static InterstitialAdsRepositoryImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IInterstitialAdsLocalDataSource> localDataSourceProvider) {
    // Java evaluates arguments left to right, so the server data source is obtained before the
    // local one, matching the constructor's parameter order.
    return new InterstitialAdsRepositoryImpl(serverDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static InterstitialAdsRepositoryImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IInterstitialAdsLocalDataSource> localDataSourceProvider) {
    return new InterstitialAdsRepositoryImpl_Factory(serverDataSourceProvider, localDataSourceProvider);
  }

  public static InterstitialAdsRepositoryImpl newInterstitialAdsRepositoryImpl(
      IServerDataSource serverDataSource, IInterstitialAdsLocalDataSource localDataSource) {
    return new InterstitialAdsRepositoryImpl(serverDataSource, localDataSource);
  }
}
