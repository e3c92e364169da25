/*
 * Creates SalesDataSource objects around an IServerDataSource. get() resolves the provider on each
 * call and wraps the result in a new data source. newSalesDataSource builds one from an instance
 * the caller already has.
 */
package com.lannetia.billing.sales.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class SalesDataSource_Factory implements Factory<SalesDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public SalesDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SalesDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static SalesDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Each call builds a new SalesDataSource, so any sharing must come from how this factory is
    // scoped by its caller.
    return new SalesDataSource(serverDataSourceProvider.get());
  }

  public static SalesDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SalesDataSource_Factory(serverDataSourceProvider);
  }

  public static SalesDataSource newSalesDataSource(IServerDataSource serverDataSource) {
    return new SalesDataSource(serverDataSource);
  }
}
