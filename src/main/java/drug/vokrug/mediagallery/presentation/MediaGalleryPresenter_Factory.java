/*
 * Builds MediaGalleryPresenter for Dagger from five dependencies: media provider info, the gallery
 * navigator, the gifts and billing navigators, and the screenshot lock use cases. The constructor
 * stores the providers. get() calls provideInstance, which resolves each one in turn and passes
 * the values to the presenter's constructor. create builds the factory from providers, and
 * newMediaGalleryPresenter builds the presenter from ready objects.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;

import javax.inject.Provider;

public final class MediaGalleryPresenter_Factory implements Factory<MediaGalleryPresenter> {
  /**
   * Supplies the MediaProviderInfo that is passed as the presenter's first constructor argument.
   */
  private final Provider<MediaProviderInfo> providerWithMediaIdProvider;

  private final Provider<MediaGalleryNavigator> mediaGalleryNavigatorProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider;

  public MediaGalleryPresenter_Factory(Provider<MediaProviderInfo> providerWithMediaIdProvider,
      Provider<MediaGalleryNavigator> mediaGalleryNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    this.providerWithMediaIdProvider = providerWithMediaIdProvider;
    this.mediaGalleryNavigatorProvider = mediaGalleryNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.screenshotLockUseCasesProvider = screenshotLockUseCasesProvider;
  }

  @Override
  public MediaGalleryPresenter get() {
    // Delegates to the static method, so this instance and callers that hold only providers share
    // one construction path.
    return provideInstance(providerWithMediaIdProvider, mediaGalleryNavigatorProvider, giftsNavigatorProvider, billingNavigatorProvider, screenshotLockUseCasesProvider);
  }

  public static MediaGalleryPresenter provideInstance(
      Provider<MediaProviderInfo> providerWithMediaIdProvider,
      Provider<MediaGalleryNavigator> mediaGalleryNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    // Resolves all five providers left to right on every call, so each get() yields a new
    // presenter; if any provider throws, the presenter is not built.
    return new MediaGalleryPresenter(providerWithMediaIdProvider.get(), mediaGalleryNavigatorProvider.get(), giftsNavigatorProvider.get(), billingNavigatorProvider.get(), screenshotLockUseCasesProvider.get());
  }

  public static MediaGalleryPresenter_Factory create(
      Provider<MediaProviderInfo> providerWithMediaIdProvider,
      Provider<MediaGalleryNavigator> mediaGalleryNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    return new MediaGalleryPresenter_Factory(providerWithMediaIdProvider, mediaGalleryNavigatorProvider, giftsNavigatorProvider, billingNavigatorProvider, screenshotLockUseCasesProvider);
  }

  public static MediaGalleryPresenter newMediaGalleryPresenter(
      MediaProviderInfo providerWithMediaId, MediaGalleryNavigator mediaGalleryNavigator,
      IGiftsNavigator giftsNavigator, IBillingNavigator billingNavigator,
      IScreenshotLockUseCases screenshotLockUseCases) {
    // Argument order here mirrors provideInstance, so both paths feed the constructor in the same
    // way.
    return new MediaGalleryPresenter(providerWithMediaId, mediaGalleryNavigator, giftsNavigator, billingNavigator, screenshotLockUseCases);
  }
}
