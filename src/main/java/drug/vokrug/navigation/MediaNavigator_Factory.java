/*
 * Builds MediaNavigator instances for Dagger. The instance get() path pulls one common navigator
 * and one camera navigator from the stored providers on every call and passes them to the
 * constructor. The static helpers let callers build a factory, or a navigator directly.
 */
package drug.vokrug.navigation;

import com.lannetia.camera.ICameraNavigator;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;

import javax.inject.Provider;

public final class MediaNavigator_Factory implements Factory<MediaNavigator> {
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<ICameraNavigator> cameraNavigatorProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() runs.
   */
  public MediaNavigator_Factory(Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ICameraNavigator> cameraNavigatorProvider) {
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.cameraNavigatorProvider = cameraNavigatorProvider;
  }

  @Override
  public MediaNavigator get() {
    return provideInstance(commonNavigatorProvider, cameraNavigatorProvider);
  }

  /**
   * Calls get() on each provider once per invocation, common navigator first, and returns a new
   * MediaNavigator each time; the factory keeps no cached instance.
   */
  public static MediaNavigator provideInstance(Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ICameraNavigator> cameraNavigatorProvider) {
    return new MediaNavigator(commonNavigatorProvider.get(), cameraNavigatorProvider.get());
  }

  public static MediaNavigator_Factory create(Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<ICameraNavigator> cameraNavigatorProvider) {
    return new MediaNavigator_Factory(commonNavigatorProvider, cameraNavigatorProvider);
  }

  public static MediaNavigator newMediaNavigator(ICommonNavigator commonNavigator,
      ICameraNavigator cameraNavigator) {
    return new MediaNavigator(commonNavigator, cameraNavigator);
  }
}
