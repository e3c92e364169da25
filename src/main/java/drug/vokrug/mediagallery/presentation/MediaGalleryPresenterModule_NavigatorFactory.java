/*
 * Supplies MediaGalleryNavigator for Dagger by calling navigator() on a held
 * MediaGalleryPresenterModule. No other dependencies are needed, so the factory keeps only the
 * module.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaGalleryPresenterModule_NavigatorFactory implements Factory<MediaGalleryNavigator> {
  private final MediaGalleryPresenterModule module;

  public MediaGalleryPresenterModule_NavigatorFactory(MediaGalleryPresenterModule module) {
    this.module = module;
  }

  @Override
  public MediaGalleryNavigator get() {
    return provideInstance(module);
  }

  public static MediaGalleryNavigator provideInstance(MediaGalleryPresenterModule module) {
    return proxyNavigator(module);
  }

  public static MediaGalleryPresenterModule_NavigatorFactory create(
      MediaGalleryPresenterModule module) {
    return new MediaGalleryPresenterModule_NavigatorFactory(module);
  }

  public static MediaGalleryNavigator proxyNavigator(MediaGalleryPresenterModule instance) {
    // A null from navigator() fails here with a NullPointerException carrying this message,
    // instead of being returned.
    return Preconditions.checkNotNull(instance.navigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
