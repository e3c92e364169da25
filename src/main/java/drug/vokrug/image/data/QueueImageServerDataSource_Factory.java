/*
 * Builds QueueImageServerDataSource objects for Dagger from four providers: the plain server data
 * source, the slow cache, config use cases and the Rx schedulers source. Fields hold providers
 * only; get() passes them to provideInstance, which calls each one and constructs a new object per
 * request. create() wraps providers in a factory, and newQueueImageServerDataSource accepts ready
 * instances instead.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class QueueImageServerDataSource_Factory
    implements Factory<QueueImageServerDataSource> {
  private final Provider<ImageServerDataSource> dataSourceProvider;

  private final Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider;

  /**
   * Storing providers here defers every dependency lookup to get(), so building the factory calls
   * none of them.
   */
  public QueueImageServerDataSource_Factory(
      Provider<ImageServerDataSource> dataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.imageSlowCacheDataSourceProvider = imageSlowCacheDataSourceProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.schedulerDataSourceProvider = schedulerDataSourceProvider;
  }

  /**
   * No instance is kept, so each call yields a distinct QueueImageServerDataSource.
   */
  @Override
  public QueueImageServerDataSource get() {
    return provideInstance(
        dataSourceProvider,
        imageSlowCacheDataSourceProvider,
        configUseCasesProvider,
        schedulerDataSourceProvider);
  }

  public static QueueImageServerDataSource provideInstance(
      Provider<ImageServerDataSource> dataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    // Providers run in argument order (server source, slow cache, config, schedulers); a failure
    // in any stops the rest and no instance is returned.
    return new QueueImageServerDataSource(
        dataSourceProvider.get(),
        imageSlowCacheDataSourceProvider.get(),
        configUseCasesProvider.get(),
        schedulerDataSourceProvider.get());
  }

  public static QueueImageServerDataSource_Factory create(
      Provider<ImageServerDataSource> dataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    return new QueueImageServerDataSource_Factory(
        dataSourceProvider,
        imageSlowCacheDataSourceProvider,
        configUseCasesProvider,
        schedulerDataSourceProvider);
  }

  /**
   * Same construction without providers; argument order matches provideInstance.
   */
  public static QueueImageServerDataSource newQueueImageServerDataSource(
      ImageServerDataSource dataSource,
      ImageSlowCacheDataSource imageSlowCacheDataSource,
      IConfigUseCases configUseCases,
      RxSchedulersImageDataSource schedulerDataSource) {
    return new QueueImageServerDataSource(
        dataSource, imageSlowCacheDataSource, configUseCases, schedulerDataSource);
  }
}
