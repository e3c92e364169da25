/*
 * Wraps an IServerDataSource in a new GeoSearchServerDataSource. get() delegates to
 * provideInstance, which resolves the provider and constructs the object.
 * newGeoSearchServerDataSource skips the provider and takes a ready IServerDataSource.
 */
package drug.vokrug.activity.material.main.geosearch.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class GeoSearchServerDataSource_Factory implements Factory<GeoSearchServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public GeoSearchServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GeoSearchServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static GeoSearchServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The object built here is the type GeoSearchRepositoryImpl_Factory asks its provider for.
    // Data therefore flows from IServerDataSource into GeoSearchServerDataSource and then into
    // GeoSearchRepositoryImpl. Each call returns a new instance.
    return new GeoSearchServerDataSource(serverDataSourceProvider.get());
  }

  public static GeoSearchServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new GeoSearchServerDataSource_Factory(serverDataSourceProvider);
  }

  public static GeoSearchServerDataSource newGeoSearchServerDataSource(
      IServerDataSource serverDataSource) {
    return new GeoSearchServerDataSource(serverDataSource);
  }
}
