/*
 * Dagger factory for QiwiPaymentRepository, whose one dependency is QiwiPaymentServerDataSource.
 * get() runs provideInstance(), which reads the provider and constructs a new repository per call.
 * create() keeps the provider, and newQiwiPaymentRepository() accepts a ready data source.
 */
package drug.vokrug.billing.data.qiwi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QiwiPaymentRepository_Factory implements Factory<QiwiPaymentRepository> {
  /**
   * The provider is typed by the concrete QiwiPaymentServerDataSource class rather than an
   * interface, so the binding must supply that class or a subclass.
   */
  private final Provider<QiwiPaymentServerDataSource> serverDataSourceProvider;

  public QiwiPaymentRepository_Factory(
      Provider<QiwiPaymentServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public QiwiPaymentRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static QiwiPaymentRepository provideInstance(
      Provider<QiwiPaymentServerDataSource> serverDataSourceProvider) {
    return new QiwiPaymentRepository(serverDataSourceProvider.get());
  }

  public static QiwiPaymentRepository_Factory create(
      Provider<QiwiPaymentServerDataSource> serverDataSourceProvider) {
    return new QiwiPaymentRepository_Factory(serverDataSourceProvider);
  }

  public static QiwiPaymentRepository newQiwiPaymentRepository(
      QiwiPaymentServerDataSource serverDataSource) {
    return new QiwiPaymentRepository(serverDataSource);
  }
}
