/*
 * Builds BillingRepositoryImpl for dagger from a provider of IBillingServerDataSource. get goes
 * through the static provideInstance, which resolves the data source and constructs a new
 * repository each time. newBillingRepositoryImpl does the same from a data source already in hand.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<IBillingServerDataSource> serverDataSourceProvider;

  public BillingRepositoryImpl_Factory(Provider<IBillingServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  /**
   * Each new repository starts with its own empty method list, so separate instances do not see
   * each other's stored methods.
   */
  public static BillingRepositoryImpl provideInstance(Provider<IBillingServerDataSource> serverDataSourceProvider) {
    return new BillingRepositoryImpl(serverDataSourceProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(Provider<IBillingServerDataSource> serverDataSourceProvider) {
    return new BillingRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static BillingRepositoryImpl newBillingRepositoryImpl(IBillingServerDataSource serverDataSource) {
    return new BillingRepositoryImpl(serverDataSource);
  }
}
