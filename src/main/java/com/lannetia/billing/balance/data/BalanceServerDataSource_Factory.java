/*
 * Injection factory for BalanceServerDataSource, which wraps a single IServerDataSource. get asks
 * the stored provider for that dependency and builds a new data source around it on every call.
 * create and newBalanceServerDataSource offer the factory-level and direct-construction paths.
 */
package com.lannetia.billing.balance.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class BalanceServerDataSource_Factory implements Factory<BalanceServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public BalanceServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public BalanceServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  /**
   * Makes one provider lookup per call and caches nothing, so repeated get calls yield distinct
   * objects.
   */
  public static BalanceServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new BalanceServerDataSource(serverDataSourceProvider.get());
  }

  public static BalanceServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new BalanceServerDataSource_Factory(serverDataSourceProvider);
  }

  public static BalanceServerDataSource newBalanceServerDataSource(
      IServerDataSource serverDataSource) {
    return new BalanceServerDataSource(serverDataSource);
  }
}
