/*
 * Builds ExchangeServerDataSource instances for Dagger from one IServerDataSource provider. get()
 * resolves that provider on each call and passes the result to the constructor, so every get()
 * yields a new data source. create() wraps a provider in a factory, and
 * newExchangeServerDataSource builds one from an already-resolved dependency.
 */
package drug.vokrug.activity.exchange.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ExchangeServerDataSource_Factory implements Factory<ExchangeServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ExchangeServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ExchangeServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ExchangeServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is resolved here at build time, not when the factory is made.
    return new ExchangeServerDataSource(serverDataSourceProvider.get());
  }

  public static ExchangeServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ExchangeServerDataSource_Factory(serverDataSourceProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the dependency.
   */
  public static ExchangeServerDataSource newExchangeServerDataSource(
      IServerDataSource serverDataSource) {
    return new ExchangeServerDataSource(serverDataSource);
  }
}
