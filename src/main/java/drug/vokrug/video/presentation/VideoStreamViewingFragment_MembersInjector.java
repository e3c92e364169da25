/*
 * Fills a VideoStreamViewingFragment's injected fields from two Dagger providers. The view model
 * is set through the base fragment's injector, and the screenshot locker is set directly. Each
 * injectMembers call asks both providers again, so whether the fragment gets shared or fresh
 * objects depends on how the providers are bound.
 */
package drug.vokrug.video.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.screenshotlock.IScreenshotLocker;

import javax.inject.Provider;

public final class VideoStreamViewingFragment_MembersInjector implements MembersInjector<VideoStreamViewingFragment> {
  private final Provider<IVideoStreamViewingViewModel> viewModelProvider;

  private final Provider<IScreenshotLocker> screenshotLockerProvider;

  public VideoStreamViewingFragment_MembersInjector(
      Provider<IVideoStreamViewingViewModel> viewModelProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.screenshotLockerProvider = screenshotLockerProvider;
  }

  public static MembersInjector<VideoStreamViewingFragment> create(
      Provider<IVideoStreamViewingViewModel> viewModelProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    return new VideoStreamViewingFragment_MembersInjector(viewModelProvider, screenshotLockerProvider);
  }

  @Override
  public void injectMembers(VideoStreamViewingFragment instance) {
    // The base-class field is filled before the subclass field. Both get() calls run here at
    // injection time, not when the injector is constructed.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectScreenshotLocker(instance, screenshotLockerProvider.get());
  }

  public static void injectScreenshotLocker(VideoStreamViewingFragment instance,
      IScreenshotLocker screenshotLocker) {
    // Assigns the field directly, so screenshotLocker has to stay visible within this package.
    // Being static, it can be called without an injector instance.
    instance.screenshotLocker = screenshotLocker;
  }
}
