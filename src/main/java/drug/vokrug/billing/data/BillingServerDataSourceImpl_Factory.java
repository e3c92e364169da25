/*
 * Creates BillingServerDataSourceImpl for dagger from a provider of IServerDataSource. get calls
 * the static provideInstance, which resolves the server data source and builds a new instance per
 * call. newBillingServerDataSourceImpl skips the provider when the dependency is already resolved.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class BillingServerDataSourceImpl_Factory implements Factory<BillingServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public BillingServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public BillingServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static BillingServerDataSourceImpl provideInstance(Provider<IServerDataSource> serverDataSourceProvider) {
    // No caching: two get calls give two data sources over whatever the provider returns.
    return new BillingServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static BillingServerDataSourceImpl_Factory create(Provider<IServerDataSource> serverDataSourceProvider) {
    return new BillingServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static BillingServerDataSourceImpl newBillingServerDataSourceImpl(IServerDataSource serverDataSource) {
    return new BillingServerDataSourceImpl(serverDataSource);
  }
}
