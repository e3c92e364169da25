/*
 * Creates InnerAdsRepositoryImpl objects for Dagger from an IInnerAdsServerDataSource provider.
 * Each get() goes through provideInstance(), which asks the provider for a data source and returns
 * a new repository. No instance is kept by this factory.
 */
package com.lannetia.ads.data.innerads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerAdsRepositoryImpl_Factory implements Factory<InnerAdsRepositoryImpl> {
  /**
   * The provider is kept unresolved until get() is called.
   */
  private final Provider<IInnerAdsServerDataSource> serverDataSourceProvider;

  public InnerAdsRepositoryImpl_Factory(
      Provider<IInnerAdsServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerAdsRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static InnerAdsRepositoryImpl provideInstance(
      Provider<IInnerAdsServerDataSource> serverDataSourceProvider) {
    // The provider is read once per call, so whether repositories share a data source depends on
    // what that provider returns.
    return new InnerAdsRepositoryImpl(serverDataSourceProvider.get());
  }

  public static InnerAdsRepositoryImpl_Factory create(
      Provider<IInnerAdsServerDataSource> serverDataSourceProvider) {
    return new InnerAdsRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static InnerAdsRepositoryImpl newInnerAdsRepositoryImpl(
      IInnerAdsServerDataSource serverDataSource) {
    // This is for direct construction with a data source the caller already holds.
    return new InnerAdsRepositoryImpl(serverDataSource);
  }
}
