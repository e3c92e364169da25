/*
 * Creates SalesRepository objects on top of a SalesDataSource. get() resolves the data source
 * provider and constructs a new repository per call. newSalesRepository takes an already resolved
 * data source.
 */
package com.lannetia.billing.sales.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesRepository_Factory implements Factory<SalesRepository> {
  /**
   * Despite its name, this field provides a SalesDataSource, not an IServerDataSource.
   */
  private final Provider<SalesDataSource> serverDataSourceProvider;

  public SalesRepository_Factory(Provider<SalesDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SalesRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static SalesRepository provideInstance(
      Provider<SalesDataSource> serverDataSourceProvider) {
    return new SalesRepository(serverDataSourceProvider.get());
  }

  public static SalesRepository_Factory create(
      Provider<SalesDataSource> serverDataSourceProvider) {
    return new SalesRepository_Factory(serverDataSourceProvider);
  }

  public static SalesRepository newSalesRepository(SalesDataSource serverDataSource) {
    return new SalesRepository(serverDataSource);
  }
}
