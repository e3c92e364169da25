/*
 * Builds LocationUseCases for Dagger from a location repository, a location service and an Android
 * Context. Each get() goes through provideInstance, which resolves all three providers and passes
 * them to the constructor in that order. create builds the factory from providers, and
 * newLocationUseCases takes values that are already resolved.
 */
package drug.vokrug.location.domain;

import android.content.Context;

import com.lannetia.services.location.domain.ILocationServiceUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUseCases_Factory implements Factory<LocationUseCases> {
  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<ILocationServiceUseCases> locationServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the three providers, so none of the dependencies is created until get() runs.
   */
  public LocationUseCases_Factory(Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ILocationServiceUseCases> locationServiceProvider,
      Provider<Context> contextProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUseCases get() {
    return provideInstance(locationRepositoryProvider, locationServiceProvider, contextProvider);
  }

  public static LocationUseCases provideInstance(
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ILocationServiceUseCases> locationServiceProvider,
      Provider<Context> contextProvider) {
    // Providers are resolved left to right on every call: repository, then service, then context.
    // If any provider throws, no LocationUseCases is created.
    return new LocationUseCases(locationRepositoryProvider.get(), locationServiceProvider.get(), contextProvider.get());
  }

  public static LocationUseCases_Factory create(
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ILocationServiceUseCases> locationServiceProvider,
      Provider<Context> contextProvider) {
    return new LocationUseCases_Factory(locationRepositoryProvider, locationServiceProvider, contextProvider);
  }

  public static LocationUseCases newLocationUseCases(ILocationRepository locationRepository,
      ILocationServiceUseCases locationService, Context context) {
    return new LocationUseCases(locationRepository, locationService, context);
  }
}
