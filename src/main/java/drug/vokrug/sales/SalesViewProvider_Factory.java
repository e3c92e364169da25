/*
 * Creates SalesViewProvider instances for the injection graph; the factory holds no state, so
 * create hands out one shared factory object.
 */
package drug.vokrug.sales;

import dagger.internal.Factory;

public final class SalesViewProvider_Factory implements Factory<SalesViewProvider> {
  private static final SalesViewProvider_Factory INSTANCE = new SalesViewProvider_Factory();

  @Override
  public SalesViewProvider get() {
    // Returns a new object on every call.
    return provideInstance();
  }

  public static SalesViewProvider provideInstance() {
    return new SalesViewProvider();
  }

  public static SalesViewProvider_Factory create() {
    return INSTANCE;
  }

  public static SalesViewProvider newSalesViewProvider() {
    return new SalesViewProvider();
  }
}
