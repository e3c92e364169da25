/*
 * Supplies PhotoLineRepository instances to Dagger from three data-source providers: status, items
 * and purchase. The factory stores the providers, and each get call forwards them to
 * provideInstance. provideInstance pulls one value from each provider in that order and passes
 * them to the repository constructor. create builds the factory itself, while
 * newPhotoLineRepository skips providers for callers that already hold the three data sources. No
 * instance is cached here, so whether repeated gets share data sources depends only on how the
 * injected providers are scoped.
 */
package drug.vokrug.search.data;

import dagger.internal.Factory;

import drug.vokrug.search.data.datasource.IPhotoLineItemsDataSource;
import drug.vokrug.search.data.datasource.IPhotoLinePurchaseDataSource;
import drug.vokrug.search.data.datasource.IPhotoLineStatusDataSource;

import javax.inject.Provider;

public final class PhotoLineRepository_Factory implements Factory<PhotoLineRepository> {
  private final Provider<IPhotoLineStatusDataSource> photoLineStatusDataSourceProvider;

  private final Provider<IPhotoLineItemsDataSource> photoLineItemsDataSourceProvider;

  private final Provider<IPhotoLinePurchaseDataSource> photoLinePurchaseDataSourceProvider;

  public PhotoLineRepository_Factory(
      Provider<IPhotoLineStatusDataSource> photoLineStatusDataSourceProvider,
      Provider<IPhotoLineItemsDataSource> photoLineItemsDataSourceProvider,
      Provider<IPhotoLinePurchaseDataSource> photoLinePurchaseDataSourceProvider) {
    this.photoLineStatusDataSourceProvider = photoLineStatusDataSourceProvider;
    this.photoLineItemsDataSourceProvider = photoLineItemsDataSourceProvider;
    this.photoLinePurchaseDataSourceProvider = photoLinePurchaseDataSourceProvider;
  }

  @Override
  public PhotoLineRepository get() {
    // Each call builds a new repository; nothing is remembered between calls, so single-instance
    // behaviour has to come from a scoping wrapper around this factory.
    return provideInstance(
        photoLineStatusDataSourceProvider,
        photoLineItemsDataSourceProvider,
        photoLinePurchaseDataSourceProvider);
  }

  public static PhotoLineRepository provideInstance(
      Provider<IPhotoLineStatusDataSource> photoLineStatusDataSourceProvider,
      Provider<IPhotoLineItemsDataSource> photoLineItemsDataSourceProvider,
      Provider<IPhotoLinePurchaseDataSource> photoLinePurchaseDataSourceProvider) {
    // Providers are resolved in argument order: status, then items, then purchase. If any provider
    // throws, no repository is built.
    return new PhotoLineRepository(
        photoLineStatusDataSourceProvider.get(),
        photoLineItemsDataSourceProvider.get(),
        photoLinePurchaseDataSourceProvider.get());
  }

  public static PhotoLineRepository_Factory create(
      Provider<IPhotoLineStatusDataSource> photoLineStatusDataSourceProvider,
      Provider<IPhotoLineItemsDataSource> photoLineItemsDataSourceProvider,
      Provider<IPhotoLinePurchaseDataSource> photoLinePurchaseDataSourceProvider) {
    return new PhotoLineRepository_Factory(
        photoLineStatusDataSourceProvider,
        photoLineItemsDataSourceProvider,
        photoLinePurchaseDataSourceProvider);
  }

  /**
   * Bypasses the providers entirely; the arguments go straight to the constructor in the same
   * order it declares them.
   */
  public static PhotoLineRepository newPhotoLineRepository(
      IPhotoLineStatusDataSource photoLineStatusDataSource,
      IPhotoLineItemsDataSource photoLineItemsDataSource,
      IPhotoLinePurchaseDataSource photoLinePurchaseDataSource) {
    return new PhotoLineRepository(
        photoLineStatusDataSource,
        photoLineItemsDataSource,
        photoLinePurchaseDataSource);
  }
}
