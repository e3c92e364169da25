/*
 * Creates MemoryManager around the fast image cache data source. get resolves the single provider
 * through provideInstance and builds a new manager each time, while newMemoryManager takes the
 * data source directly.
 */
package drug.vokrug.image;

import dagger.internal.Factory;

import drug.vokrug.image.data.ImageFastCacheDataSource;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class MemoryManager_Factory implements Factory<MemoryManager> {
  private final Provider<ImageFastCacheDataSource> fastCacheDataSourceProvider;

  public MemoryManager_Factory(
      Provider<ImageFastCacheDataSource> fastCacheDataSourceProvider) {
    this.fastCacheDataSourceProvider = fastCacheDataSourceProvider;
  }

  @Override
  public MemoryManager get() {
    return provideInstance(fastCacheDataSourceProvider);
  }

  public static MemoryManager provideInstance(
      Provider<ImageFastCacheDataSource> fastCacheDataSourceProvider) {
    // The provider is resolved again on each call, so whether separate managers share one cache
    // depends on that provider.
    return new MemoryManager(fastCacheDataSourceProvider.get());
  }

  public static MemoryManager_Factory create(
      Provider<ImageFastCacheDataSource> fastCacheDataSourceProvider) {
    return new MemoryManager_Factory(fastCacheDataSourceProvider);
  }

  public static MemoryManager newMemoryManager(ImageFastCacheDataSource fastCacheDataSource) {
    return new MemoryManager(fastCacheDataSource);
  }
}
