/*
 * Builds LocationRepositoryImpl instances for Dagger from an IServerDataSource. get() routes
 * through the static provideInstance, which resolves the stored provider once per call and hands
 * the result to the constructor. create and newLocationRepositoryImpl give the same construction,
 * from a provider or from a ready data source.
 */
package drug.vokrug.location.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public LocationRepositoryImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static LocationRepositoryImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Nothing is cached here, so each get() yields a new repository; two repositories share a data
    // source only if the provider returns the same one.
    return new LocationRepositoryImpl(serverDataSourceProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new LocationRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static LocationRepositoryImpl newLocationRepositoryImpl(
      IServerDataSource serverDataSource) {
    return new LocationRepositoryImpl(serverDataSource);
  }
}
