/*
 * Supplies MediaProviderInfo for Dagger by having a MediaGalleryPresenterModule derive it from a
 * MediaGalleryDialog. get() passes through provideInstance, which resolves the dialog provider and
 * calls proxyGetMediaProvider, where the module method runs.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaGalleryPresenterModule_GetMediaProviderFactory implements Factory<MediaProviderInfo> {
  private final MediaGalleryPresenterModule module;

  private final Provider<MediaGalleryDialog> dialogProvider;

  public MediaGalleryPresenterModule_GetMediaProviderFactory(MediaGalleryPresenterModule module,
      Provider<MediaGalleryDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public MediaProviderInfo get() {
    return provideInstance(module, dialogProvider);
  }

  public static MediaProviderInfo provideInstance(MediaGalleryPresenterModule module,
      Provider<MediaGalleryDialog> dialogProvider) {
    return proxyGetMediaProvider(module, dialogProvider.get());
  }

  public static MediaGalleryPresenterModule_GetMediaProviderFactory create(
      MediaGalleryPresenterModule module,
      Provider<MediaGalleryDialog> dialogProvider) {
    return new MediaGalleryPresenterModule_GetMediaProviderFactory(module, dialogProvider);
  }

  public static MediaProviderInfo proxyGetMediaProvider(MediaGalleryPresenterModule instance,
      MediaGalleryDialog dialog) {
    // The module's result is returned as is; unlike the navigator factory, there is no null check,
    // so a null from getMediaProvider reaches the caller.
    return instance.getMediaProvider(dialog);
  }
}
