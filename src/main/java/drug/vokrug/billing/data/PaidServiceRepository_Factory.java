/*
 * Dagger factory for PaidServiceRepository, whose single dependency is the paid-service server
 * data source. get() goes through provideInstance(), which reads the provider and constructs a new
 * repository each time. create() just stores the provider, and newPaidServiceRepository() builds
 * from a ready data source.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaidServiceRepository_Factory implements Factory<PaidServiceRepository> {
  private final Provider<IPaidServiceServerDataSource> serverDataSourceProvider;

  public PaidServiceRepository_Factory(Provider<IPaidServiceServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public PaidServiceRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static PaidServiceRepository provideInstance(Provider<IPaidServiceServerDataSource> serverDataSourceProvider) {
    // The provider is read on every call and never stored as a value, so each repository gets
    // whatever the provider returns at that moment.
    return new PaidServiceRepository(serverDataSourceProvider.get());
  }

  public static PaidServiceRepository_Factory create(Provider<IPaidServiceServerDataSource> serverDataSourceProvider) {
    return new PaidServiceRepository_Factory(serverDataSourceProvider);
  }

  public static PaidServiceRepository newPaidServiceRepository(IPaidServiceServerDataSource serverDataSource) {
    return new PaidServiceRepository(serverDataSource);
  }
}
