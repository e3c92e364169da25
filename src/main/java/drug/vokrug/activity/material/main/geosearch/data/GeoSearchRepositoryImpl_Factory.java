/*
 * Creates a GeoSearchRepositoryImpl on top of a GeoSearchServerDataSource. get() delegates to
 * provideInstance, which takes the data source from its provider and constructs the repository.
 * The static create builds the factory itself, and newGeoSearchRepositoryImpl builds a repository
 * from a data source already in hand.
 */
package drug.vokrug.activity.material.main.geosearch.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoSearchRepositoryImpl_Factory implements Factory<GeoSearchRepositoryImpl> {
  private final Provider<GeoSearchServerDataSource> serverDataSourceProvider;

  public GeoSearchRepositoryImpl_Factory(
      Provider<GeoSearchServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GeoSearchRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static GeoSearchRepositoryImpl provideInstance(
      Provider<GeoSearchServerDataSource> serverDataSourceProvider) {
    // Nothing here caches the result, so every get() yields a new repository, with the provider
    // asked again each time.
    return new GeoSearchRepositoryImpl(serverDataSourceProvider.get());
  }

  public static GeoSearchRepositoryImpl_Factory create(
      Provider<GeoSearchServerDataSource> serverDataSourceProvider) {
    return new GeoSearchRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static GeoSearchRepositoryImpl newGeoSearchRepositoryImpl(
      GeoSearchServerDataSource serverDataSource) {
    return new GeoSearchRepositoryImpl(serverDataSource);
  }
}
