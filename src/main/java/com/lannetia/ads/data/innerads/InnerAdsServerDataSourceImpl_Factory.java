/*
 * Produces InnerAdsServerDataSourceImpl objects for Dagger, feeding each one a ServerDataSource
 * taken from the stored provider. create() and the constructor only keep the provider. get() and
 * provideInstance() resolve it and build a new instance on every call.
 * newInnerAdsServerDataSourceImpl() skips the provider.
 */
package com.lannetia.ads.data.innerads;

import dagger.internal.Factory;

import drug.vokrug.server.data.ServerDataSource;

import javax.inject.Provider;

public final class InnerAdsServerDataSourceImpl_Factory implements Factory<InnerAdsServerDataSourceImpl> {
  /**
   * This is resolved lazily, once per get(), not when the factory is built.
   */
  private final Provider<ServerDataSource> serverDataSourceProvider;

  public InnerAdsServerDataSourceImpl_Factory(
      Provider<ServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public InnerAdsServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static InnerAdsServerDataSourceImpl provideInstance(
      Provider<ServerDataSource> serverDataSourceProvider) {
    // Every call yields a separate InnerAdsServerDataSourceImpl around the ServerDataSource
    // returned at that moment.
    return new InnerAdsServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static InnerAdsServerDataSourceImpl_Factory create(
      Provider<ServerDataSource> serverDataSourceProvider) {
    return new InnerAdsServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static InnerAdsServerDataSourceImpl newInnerAdsServerDataSourceImpl(
      ServerDataSource serverDataSource) {
    // The caller passes the ServerDataSource directly; no provider is involved.
    return new InnerAdsServerDataSourceImpl(serverDataSource);
  }
}
