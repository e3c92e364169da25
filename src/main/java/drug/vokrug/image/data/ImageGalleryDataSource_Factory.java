/*
 * A Dagger Factory that builds ImageGalleryDataSource objects from a Context provider; get()
 * routes through provideInstance, so each call fetches a Context and constructs a fresh data
 * source.
 */
package drug.vokrug.image.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageGalleryDataSource_Factory implements Factory<ImageGalleryDataSource> {
  private final Provider<Context> contextProvider;

  public ImageGalleryDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageGalleryDataSource get() {
    return provideInstance(contextProvider);
  }

  public static ImageGalleryDataSource provideInstance(Provider<Context> contextProvider) {
    return new ImageGalleryDataSource(contextProvider.get());
  }

  public static ImageGalleryDataSource_Factory create(Provider<Context> contextProvider) {
    return new ImageGalleryDataSource_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context already in hand, skipping the provider.
   */
  public static ImageGalleryDataSource newImageGalleryDataSource(Context context) {
    return new ImageGalleryDataSource(context);
  }
}
