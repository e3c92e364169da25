/*
 * Supplies GeoSearchNavigatorImpl instances to Dagger through one shared factory object. Every
 * path builds a fresh navigator with the no-argument constructor, so get() never returns a cached
 * instance.
 */
package drug.vokrug.activity.material.main.geosearch.navigator;

import dagger.internal.Factory;

public final class GeoSearchNavigatorImpl_Factory implements Factory<GeoSearchNavigatorImpl> {
  private static final GeoSearchNavigatorImpl_Factory INSTANCE = new GeoSearchNavigatorImpl_Factory();

  @Override
  public GeoSearchNavigatorImpl get() {
    return provideInstance();
  }

  public static GeoSearchNavigatorImpl provideInstance() {
    return new GeoSearchNavigatorImpl();
  }

  public static GeoSearchNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static GeoSearchNavigatorImpl newGeoSearchNavigatorImpl() {
    return new GeoSearchNavigatorImpl();
  }
}
