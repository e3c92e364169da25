/*
 * Dagger factory for HuaweiInAppPurchaseRepository, combining the Huawei provider data source with
 * the server data source whose sendProductInfo sends purchases for verification. get() delegates
 * to provideInstance(), which reads both providers and constructs a new repository per call.
 * create() stores the providers, and newHuaweiInAppPurchaseRepository() takes ready values.
 */
package drug.vokrug.billing.data.huawei;

import dagger.internal.Factory;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import javax.inject.Provider;

public final class HuaweiInAppPurchaseRepository_Factory
    implements Factory<HuaweiInAppPurchaseRepository> {
  /**
   * Typed by IHuaweiInAppPurchaseProviderDataSource rather than the store-neutral
   * InAppPurchaseProviderDataSource, so only a binding for that Huawei interface satisfies it.
   */
  private final Provider<IHuaweiInAppPurchaseProviderDataSource> iapDataSourceProvider;

  /**
   * The Google repository factory requests the same IInAppPurchaseServerDataSource type, so both
   * stores can reach one server verification path, depending on the binding.
   */
  private final Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider;

  public HuaweiInAppPurchaseRepository_Factory(
      Provider<IHuaweiInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    this.iapDataSourceProvider = iapDataSourceProvider;
    this.iapServerDataSourceProvider = iapServerDataSourceProvider;
  }

  @Override
  public HuaweiInAppPurchaseRepository get() {
    return provideInstance(iapDataSourceProvider, iapServerDataSourceProvider);
  }

  public static HuaweiInAppPurchaseRepository provideInstance(
      Provider<IHuaweiInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    return new HuaweiInAppPurchaseRepository(
        iapDataSourceProvider.get(), iapServerDataSourceProvider.get());
  }

  public static HuaweiInAppPurchaseRepository_Factory create(
      Provider<IHuaweiInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    return new HuaweiInAppPurchaseRepository_Factory(
        iapDataSourceProvider, iapServerDataSourceProvider);
  }

  public static HuaweiInAppPurchaseRepository newHuaweiInAppPurchaseRepository(
      IHuaweiInAppPurchaseProviderDataSource iapDataSource,
      IInAppPurchaseServerDataSource iapServerDataSource) {
    return new HuaweiInAppPurchaseRepository(iapDataSource, iapServerDataSource);
  }
}
