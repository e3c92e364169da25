/*
 * Assembles ImageRepository for Dagger from five providers: the queued server source, the fast and
 * slow caches, the gallery source and the Rx schedulers source. The constructor only stores
 * providers; get() hands them to provideInstance, which pulls one object from each and builds a
 * new repository on every call. create() wraps providers in a factory, while newImageRepository
 * takes ready objects and skips providers entirely.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  private final Provider<QueueImageServerDataSource> imageServerDataSourceProvider;

  private final Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider;

  private final Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider;

  private final Provider<ImageGalleryDataSource> galleryDataSourceProvider;

  private final Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider;

  /**
   * Keeps references only; no provider is called until get(), so a dependency that cannot yet be
   * built does not fail here.
   */
  public ImageRepository_Factory(
      Provider<QueueImageServerDataSource> imageServerDataSourceProvider,
      Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<ImageGalleryDataSource> galleryDataSourceProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    this.imageServerDataSourceProvider = imageServerDataSourceProvider;
    this.imageFastCacheDataSourceProvider = imageFastCacheDataSourceProvider;
    this.imageSlowCacheDataSourceProvider = imageSlowCacheDataSourceProvider;
    this.galleryDataSourceProvider = galleryDataSourceProvider;
    this.schedulerDataSourceProvider = schedulerDataSourceProvider;
  }

  /**
   * Returns a new ImageRepository on every call; this factory itself keeps no instance for reuse.
   */
  @Override
  public ImageRepository get() {
    return provideInstance(
        imageServerDataSourceProvider,
        imageFastCacheDataSourceProvider,
        imageSlowCacheDataSourceProvider,
        galleryDataSourceProvider,
        schedulerDataSourceProvider);
  }

  public static ImageRepository provideInstance(
      Provider<QueueImageServerDataSource> imageServerDataSourceProvider,
      Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<ImageGalleryDataSource> galleryDataSourceProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    // Arguments are evaluated left to right, so providers are invoked in this order: server, fast
    // cache, slow cache, gallery, schedulers; an exception from one stops the later ones from
    // being called and no repository is made.
    return new ImageRepository(
        imageServerDataSourceProvider.get(),
        imageFastCacheDataSourceProvider.get(),
        imageSlowCacheDataSourceProvider.get(),
        galleryDataSourceProvider.get(),
        schedulerDataSourceProvider.get());
  }

  public static ImageRepository_Factory create(
      Provider<QueueImageServerDataSource> imageServerDataSourceProvider,
      Provider<ImageFastCacheDataSource> imageFastCacheDataSourceProvider,
      Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider,
      Provider<ImageGalleryDataSource> galleryDataSourceProvider,
      Provider<RxSchedulersImageDataSource> schedulerDataSourceProvider) {
    return new ImageRepository_Factory(
        imageServerDataSourceProvider,
        imageFastCacheDataSourceProvider,
        imageSlowCacheDataSourceProvider,
        galleryDataSourceProvider,
        schedulerDataSourceProvider);
  }

  /**
   * Same constructor call as provideInstance, but with instances the caller already holds, so
   * nothing is fetched here.
   */
  public static ImageRepository newImageRepository(
      QueueImageServerDataSource imageServerDataSource,
      ImageFastCacheDataSource imageFastCacheDataSource,
      ImageSlowCacheDataSource imageSlowCacheDataSource,
      ImageGalleryDataSource galleryDataSource,
      RxSchedulersImageDataSource schedulerDataSource) {
    return new ImageRepository(
        imageServerDataSource,
        imageFastCacheDataSource,
        imageSlowCacheDataSource,
        galleryDataSource,
        schedulerDataSource);
  }
}
