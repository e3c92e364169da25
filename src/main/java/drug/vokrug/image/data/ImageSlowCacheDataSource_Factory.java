/*
 * Builds ImageSlowCacheDataSource objects for Dagger from two providers, a Context and an
 * IMemoryManager; get() delegates to provideInstance, which fetches both and constructs a new data
 * source per call.
 */
package drug.vokrug.image.data;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.image.IMemoryManager;

import javax.inject.Provider;

public final class ImageSlowCacheDataSource_Factory implements Factory<ImageSlowCacheDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IMemoryManager> memoryManagerProvider;

  public ImageSlowCacheDataSource_Factory(
      Provider<Context> contextProvider, Provider<IMemoryManager> memoryManagerProvider) {
    this.contextProvider = contextProvider;
    this.memoryManagerProvider = memoryManagerProvider;
  }

  @Override
  public ImageSlowCacheDataSource get() {
    return provideInstance(contextProvider, memoryManagerProvider);
  }

  public static ImageSlowCacheDataSource provideInstance(
      Provider<Context> contextProvider, Provider<IMemoryManager> memoryManagerProvider) {
    // The Context provider is called before the memory manager's, by Java's left-to-right argument
    // order; if either throws, no data source is built.
    return new ImageSlowCacheDataSource(contextProvider.get(), memoryManagerProvider.get());
  }

  public static ImageSlowCacheDataSource_Factory create(
      Provider<Context> contextProvider, Provider<IMemoryManager> memoryManagerProvider) {
    return new ImageSlowCacheDataSource_Factory(contextProvider, memoryManagerProvider);
  }

  /**
   * Takes both dependencies as ready objects, for callers that already hold them.
   */
  public static ImageSlowCacheDataSource newImageSlowCacheDataSource(
      Context context, IMemoryManager memoryManager) {
    return new ImageSlowCacheDataSource(context, memoryManager);
  }
}
