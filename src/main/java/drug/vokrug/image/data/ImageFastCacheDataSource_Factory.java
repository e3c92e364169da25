/*
 * Builds ImageFastCacheDataSource objects for Dagger from a Context provider; get() defers to
 * provideInstance, which pulls a Context and calls the constructor, so every get() yields a new
 * data source.
 */
package drug.vokrug.image.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFastCacheDataSource_Factory implements Factory<ImageFastCacheDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider without calling it; the Context is fetched only when an instance is built.
   */
  public ImageFastCacheDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageFastCacheDataSource get() {
    return provideInstance(contextProvider);
  }

  public static ImageFastCacheDataSource provideInstance(Provider<Context> contextProvider) {
    return new ImageFastCacheDataSource(contextProvider.get());
  }

  public static ImageFastCacheDataSource_Factory create(Provider<Context> contextProvider) {
    return new ImageFastCacheDataSource_Factory(contextProvider);
  }

  public static ImageFastCacheDataSource newImageFastCacheDataSource(Context context) {
    return new ImageFastCacheDataSource(context);
  }
}
