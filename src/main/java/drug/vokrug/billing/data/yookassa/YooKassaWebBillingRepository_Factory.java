/*
 * Dagger factory for YooKassaWebBillingRepository, whose one dependency is a YooKassa web server
 * data source. get() runs provideInstance(), which reads the provider and constructs a new
 * repository on every call. create() keeps the provider, and newYooKassaWebBillingRepository()
 * accepts a ready data source.
 */
package drug.vokrug.billing.data.yookassa;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YooKassaWebBillingRepository_Factory
    implements Factory<YooKassaWebBillingRepository> {
  /**
   * Typed by the IYooKassaWebServerDataSource interface, so any binding for that interface can
   * back the repository.
   */
  private final Provider<IYooKassaWebServerDataSource> serverDataSourceProvider;

  public YooKassaWebBillingRepository_Factory(
      Provider<IYooKassaWebServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public YooKassaWebBillingRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static YooKassaWebBillingRepository provideInstance(
      Provider<IYooKassaWebServerDataSource> serverDataSourceProvider) {
    return new YooKassaWebBillingRepository(serverDataSourceProvider.get());
  }

  public static YooKassaWebBillingRepository_Factory create(
      Provider<IYooKassaWebServerDataSource> serverDataSourceProvider) {
    return new YooKassaWebBillingRepository_Factory(serverDataSourceProvider);
  }

  public static YooKassaWebBillingRepository newYooKassaWebBillingRepository(
      IYooKassaWebServerDataSource serverDataSource) {
    return new YooKassaWebBillingRepository(serverDataSource);
  }
}
