/*
 * Dagger factory for QiwiPaymentServerDataSource over the shared server data source. get() and
 * provideInstance() read the provider and construct a new data source per call. create() only
 * wraps the provider, and newQiwiPaymentServerDataSource() takes an IServerDataSource directly.
 */
package drug.vokrug.billing.data.qiwi;

import dagger.internal.Factory;
import drug.vokrug.server.data.IServerDataSource;
import javax.inject.Provider;

public final class QiwiPaymentServerDataSource_Factory
    implements Factory<QiwiPaymentServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public QiwiPaymentServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public QiwiPaymentServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static QiwiPaymentServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Whatever the provider returns at this moment is passed in, and the factory keeps no
    // reference to the built data source.
    return new QiwiPaymentServerDataSource(serverDataSourceProvider.get());
  }

  public static QiwiPaymentServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new QiwiPaymentServerDataSource_Factory(serverDataSourceProvider);
  }

  public static QiwiPaymentServerDataSource newQiwiPaymentServerDataSource(
      IServerDataSource serverDataSource) {
    return new QiwiPaymentServerDataSource(serverDataSource);
  }
}
