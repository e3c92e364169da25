/*
 * Dagger factory that builds a GeoFilterPresenter from two providers: the geo-filter use cases and
 * the GeoFilterType. get() passes both to provideInstance, which resolves each one and calls the
 * constructor. create() wraps the providers, and newGeoFilterPresenter accepts values that are
 * already resolved.
 */
package drug.vokrug.geofilter.presentation;

import dagger.internal.Factory;

import drug.vokrug.geofilter.domain.IGeoFilterUseCases;

import javax.inject.Provider;

public final class GeoFilterPresenter_Factory implements Factory<GeoFilterPresenter> {
  private final Provider<IGeoFilterUseCases> geoFilterUseCasesProvider;

  private final Provider<GeoFilterFragment.GeoFilterType> typeProvider;

  public GeoFilterPresenter_Factory(Provider<IGeoFilterUseCases> geoFilterUseCasesProvider,
      Provider<GeoFilterFragment.GeoFilterType> typeProvider) {
    this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public GeoFilterPresenter get() {
    return provideInstance(geoFilterUseCasesProvider, typeProvider);
  }

  public static GeoFilterPresenter provideInstance(
      Provider<IGeoFilterUseCases> geoFilterUseCasesProvider,
      Provider<GeoFilterFragment.GeoFilterType> typeProvider) {
    // Use cases are resolved before the type, in the constructor's argument order. Resolving the
    // type runs the module's null check first, so a null type throws before any presenter is
    // built.
    return new GeoFilterPresenter(geoFilterUseCasesProvider.get(), typeProvider.get());
  }

  public static GeoFilterPresenter_Factory create(
      Provider<IGeoFilterUseCases> geoFilterUseCasesProvider,
      Provider<GeoFilterFragment.GeoFilterType> typeProvider) {
    return new GeoFilterPresenter_Factory(geoFilterUseCasesProvider, typeProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies, with no provider lookup.
   */
  public static GeoFilterPresenter newGeoFilterPresenter(IGeoFilterUseCases geoFilterUseCases,
      GeoFilterFragment.GeoFilterType type) {
    return new GeoFilterPresenter(geoFilterUseCases, type);
  }
}
