/*
 * Dagger factory for GoogleInAppPurchaseRepository, combining the Google provider data source with
 * the server data source whose sendProductInfo sends purchases for verification. get() delegates
 * to provideInstance(), which reads both providers and constructs a new repository per call.
 * create() stores the providers, and newGoogleInAppPurchaseRepository() takes ready values.
 */
package drug.vokrug.billing.data.google;

import dagger.internal.Factory;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import javax.inject.Provider;

public final class GoogleInAppPurchaseRepository_Factory
    implements Factory<GoogleInAppPurchaseRepository> {
  /**
   * Typed by IGoogleInAppPurchaseProviderDataSource rather than the store-neutral
   * InAppPurchaseProviderDataSource, so only a binding for that Google interface satisfies it.
   */
  private final Provider<IGoogleInAppPurchaseProviderDataSource> iapDataSourceProvider;

  /**
   * The Huawei repository factory requests the same IInAppPurchaseServerDataSource type, so both
   * stores can reach one server verification path, depending on the binding.
   */
  private final Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider;

  public GoogleInAppPurchaseRepository_Factory(
      Provider<IGoogleInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    this.iapDataSourceProvider = iapDataSourceProvider;
    this.iapServerDataSourceProvider = iapServerDataSourceProvider;
  }

  @Override
  public GoogleInAppPurchaseRepository get() {
    return provideInstance(iapDataSourceProvider, iapServerDataSourceProvider);
  }

  public static GoogleInAppPurchaseRepository provideInstance(
      Provider<IGoogleInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    return new GoogleInAppPurchaseRepository(
        iapDataSourceProvider.get(), iapServerDataSourceProvider.get());
  }

  public static GoogleInAppPurchaseRepository_Factory create(
      Provider<IGoogleInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    return new GoogleInAppPurchaseRepository_Factory(
        iapDataSourceProvider, iapServerDataSourceProvider);
  }

  public static GoogleInAppPurchaseRepository newGoogleInAppPurchaseRepository(
      IGoogleInAppPurchaseProviderDataSource iapDataSource,
      IInAppPurchaseServerDataSource iapServerDataSource) {
    return new GoogleInAppPurchaseRepository(iapDataSource, iapServerDataSource);
  }
}
