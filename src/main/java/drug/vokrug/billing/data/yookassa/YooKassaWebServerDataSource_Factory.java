/*
 * Dagger factory for YooKassaWebServerDataSource over the shared server data source. get() and
 * provideInstance() read the provider and construct a new data source per call. create() only
 * wraps the provider, and newYooKassaWebServerDataSource() takes an IServerDataSource directly.
 */
package drug.vokrug.billing.data.yookassa;

import dagger.internal.Factory;
import drug.vokrug.server.data.IServerDataSource;
import javax.inject.Provider;

public final class YooKassaWebServerDataSource_Factory
    implements Factory<YooKassaWebServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public YooKassaWebServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public YooKassaWebServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static YooKassaWebServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Whatever the provider returns at this moment is passed in, and the factory keeps no
    // reference to the built data source.
    return new YooKassaWebServerDataSource(serverDataSourceProvider.get());
  }

  public static YooKassaWebServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new YooKassaWebServerDataSource_Factory(serverDataSourceProvider);
  }

  public static YooKassaWebServerDataSource newYooKassaWebServerDataSource(
      IServerDataSource serverDataSource) {
    return new YooKassaWebServerDataSource(serverDataSource);
  }
}
