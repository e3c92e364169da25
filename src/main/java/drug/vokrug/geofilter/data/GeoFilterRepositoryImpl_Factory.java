/*
 * Dagger factory that builds GeoFilterRepositoryImpl on top of an IServerDataSource. get() goes
 * through provideInstance, which fetches the server data source and passes it to the constructor.
 * create() wraps a provider, and newGeoFilterRepositoryImpl takes an instance that is already
 * resolved.
 */
package drug.vokrug.geofilter.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class GeoFilterRepositoryImpl_Factory implements Factory<GeoFilterRepositoryImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public GeoFilterRepositoryImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GeoFilterRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static GeoFilterRepositoryImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // A new repository is built on each call, with no caching in this factory.
    return new GeoFilterRepositoryImpl(serverDataSourceProvider.get());
  }

  public static GeoFilterRepositoryImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new GeoFilterRepositoryImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Lets callers that already hold a server data source build the repository directly.
   */
  public static GeoFilterRepositoryImpl newGeoFilterRepositoryImpl(
      IServerDataSource serverDataSource) {
    return new GeoFilterRepositoryImpl(serverDataSource);
  }
}
