/*
 * Builds ExchangeRepository instances for Dagger from a provider of IExchangeDataSource. get()
 * resolves the provider and constructs a new repository on every call. create() wraps a provider
 * in a factory, and newExchangeRepository builds from an already-resolved data source.
 */
package drug.vokrug.activity.exchange.domain;

import dagger.internal.Factory;

import drug.vokrug.activity.exchange.data.IExchangeDataSource;

import javax.inject.Provider;

public final class ExchangeRepository_Factory implements Factory<ExchangeRepository> {
  /**
   * Despite its name, this provides the IExchangeDataSource abstraction rather than any particular
   * server class.
   */
  private final Provider<IExchangeDataSource> serverDataSourceProvider;

  public ExchangeRepository_Factory(Provider<IExchangeDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ExchangeRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ExchangeRepository provideInstance(
      Provider<IExchangeDataSource> serverDataSourceProvider) {
    // A new repository is made per get(); sharing one instance depends on how the binding is
    // scoped.
    return new ExchangeRepository(serverDataSourceProvider.get());
  }

  public static ExchangeRepository_Factory create(
      Provider<IExchangeDataSource> serverDataSourceProvider) {
    return new ExchangeRepository_Factory(serverDataSourceProvider);
  }

  public static ExchangeRepository newExchangeRepository(IExchangeDataSource serverDataSource) {
    return new ExchangeRepository(serverDataSource);
  }
}
