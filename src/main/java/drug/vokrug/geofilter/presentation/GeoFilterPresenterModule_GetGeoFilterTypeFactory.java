/*
 * Dagger factory for the GeoFilterType bound by GeoFilterPresenterModule. It holds the module
 * instance and a fragment provider. provideInstance resolves the fragment and passes it to
 * proxyGetGeoFilterType, which asks the module for the type and rejects null.
 */
package drug.vokrug.geofilter.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoFilterPresenterModule_GetGeoFilterTypeFactory implements Factory<GeoFilterFragment.GeoFilterType> {
  /**
   * A module instance rather than a provider, because getGeoFilterType is an instance method on
   * it.
   */
  private final GeoFilterPresenterModule module;

  private final Provider<GeoFilterFragment> fragmentProvider;

  public GeoFilterPresenterModule_GetGeoFilterTypeFactory(GeoFilterPresenterModule module,
      Provider<GeoFilterFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeoFilterFragment.GeoFilterType get() {
    return provideInstance(module, fragmentProvider);
  }

  public static GeoFilterFragment.GeoFilterType provideInstance(GeoFilterPresenterModule module,
      Provider<GeoFilterFragment> fragmentProvider) {
    return proxyGetGeoFilterType(module, fragmentProvider.get());
  }

  public static GeoFilterPresenterModule_GetGeoFilterTypeFactory create(
      GeoFilterPresenterModule module, Provider<GeoFilterFragment> fragmentProvider) {
    return new GeoFilterPresenterModule_GetGeoFilterTypeFactory(module, fragmentProvider);
  }

  public static GeoFilterFragment.GeoFilterType proxyGetGeoFilterType(
      GeoFilterPresenterModule instance, GeoFilterFragment fragment) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so a missing type fails here.
    return Preconditions.checkNotNull(instance.getGeoFilterType(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
