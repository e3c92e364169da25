/*
 * Dagger factory for HuaweiInAppPurchaseProviderDataSource, which needs no dependencies. The
 * factory holds no state, so create() hands out one shared INSTANCE, while get() and
 * provideInstance() still build a new data source on each call.
 */
package drug.vokrug.billing.data.huawei;

import dagger.internal.Factory;

public final class HuaweiInAppPurchaseProviderDataSource_Factory
    implements Factory<HuaweiInAppPurchaseProviderDataSource> {
  private static final HuaweiInAppPurchaseProviderDataSource_Factory INSTANCE =
      new HuaweiInAppPurchaseProviderDataSource_Factory();

  @Override
  public HuaweiInAppPurchaseProviderDataSource get() {
    return provideInstance();
  }

  public static HuaweiInAppPurchaseProviderDataSource provideInstance() {
    return new HuaweiInAppPurchaseProviderDataSource();
  }

  public static HuaweiInAppPurchaseProviderDataSource_Factory create() {
    return INSTANCE;
  }

  public static HuaweiInAppPurchaseProviderDataSource newHuaweiInAppPurchaseProviderDataSource() {
    return new HuaweiInAppPurchaseProviderDataSource();
  }
}
