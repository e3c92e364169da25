/*
 * Dagger factory that builds GeoFilterUseCases from an IGeoFilterRepository supplied by a
 * provider. get() and provideInstance resolve the provider and construct the object.
 * newGeoFilterUseCases takes the repository directly.
 */
package drug.vokrug.geofilter.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoFilterUseCases_Factory implements Factory<GeoFilterUseCases> {
  private final Provider<IGeoFilterRepository> repositoryProvider;

  public GeoFilterUseCases_Factory(Provider<IGeoFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeoFilterUseCases get() {
    return provideInstance(repositoryProvider);
  }

  public static GeoFilterUseCases provideInstance(
      Provider<IGeoFilterRepository> repositoryProvider) {
    // The repository is resolved on every call, so this factory returns a new use-case object each
    // time.
    return new GeoFilterUseCases(repositoryProvider.get());
  }

  public static GeoFilterUseCases_Factory create(
      Provider<IGeoFilterRepository> repositoryProvider) {
    return new GeoFilterUseCases_Factory(repositoryProvider);
  }

  public static GeoFilterUseCases newGeoFilterUseCases(IGeoFilterRepository repository) {
    return new GeoFilterUseCases(repository);
  }
}
