/*
 * Dagger factory for PaidServiceServerDataSource, built on the shared server data source
 * abstraction. Each get() or provideInstance() call reads the provider and constructs a new data
 * source. create() wraps a provider for later use, and newPaidServiceServerDataSource() skips
 * providers and takes an IServerDataSource directly.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class PaidServiceServerDataSource_Factory implements Factory<PaidServiceServerDataSource> {
  /**
   * Held as a provider rather than a value, so the server data source is resolved only when an
   * instance is built.
   */
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public PaidServiceServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public PaidServiceServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static PaidServiceServerDataSource provideInstance(Provider<IServerDataSource> serverDataSourceProvider) {
    return new PaidServiceServerDataSource(serverDataSourceProvider.get());
  }

  public static PaidServiceServerDataSource_Factory create(Provider<IServerDataSource> serverDataSourceProvider) {
    return new PaidServiceServerDataSource_Factory(serverDataSourceProvider);
  }

  public static PaidServiceServerDataSource newPaidServiceServerDataSource(IServerDataSource serverDataSource) {
    return new PaidServiceServerDataSource(serverDataSource);
  }
}
