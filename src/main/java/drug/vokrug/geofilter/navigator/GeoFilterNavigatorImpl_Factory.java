/*
 * Dagger factory for GeoFilterNavigatorImpl, which has no dependencies. create() always returns
 * the same shared factory instance.
 */
package drug.vokrug.geofilter.navigator;

import dagger.internal.Factory;

public final class GeoFilterNavigatorImpl_Factory implements Factory<GeoFilterNavigatorImpl> {
  @Override
  public GeoFilterNavigatorImpl get() {
    return provideInstance();
  }

  public static GeoFilterNavigatorImpl provideInstance() {
    return new GeoFilterNavigatorImpl();
  }

  public static GeoFilterNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoFilterNavigatorImpl newGeoFilterNavigatorImpl() {
    return new GeoFilterNavigatorImpl();
  }

  /**
   * The nested holder class defers creating the shared factory until its first use and relies on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final GeoFilterNavigatorImpl_Factory INSTANCE = new GeoFilterNavigatorImpl_Factory();
  }
}
