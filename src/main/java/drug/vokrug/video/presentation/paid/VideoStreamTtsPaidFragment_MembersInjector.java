/*
 * Injects a VideoStreamTtsPaidFragment's view model through the shared base-fragment injector,
 * then writes its videoStreamNavigator field.
 */
package drug.vokrug.video.presentation.paid;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class VideoStreamTtsPaidFragment_MembersInjector implements MembersInjector<VideoStreamTtsPaidFragment> {
  private final Provider<IVideoStreamTtsPaidFragmentViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  public VideoStreamTtsPaidFragment_MembersInjector(
      Provider<IVideoStreamTtsPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  public static MembersInjector<VideoStreamTtsPaidFragment> create(
      Provider<IVideoStreamTtsPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider) {
    return new VideoStreamTtsPaidFragment_MembersInjector(viewModelProvider, videoStreamNavigatorProvider);
  }

  @Override
  public void injectMembers(VideoStreamTtsPaidFragment instance) {
    // The view model is fetched and set first, so if its provider throws, the navigator is not
    // injected.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // This provider is read on each injection, so the navigator instance depends on that
    // provider's binding.
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
  }

  public static void injectVideoStreamNavigator(VideoStreamTtsPaidFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    // Writes directly into the fragment's videoStreamNavigator field, which must stay visible to
    // this package; the static helper lets callers set only the navigator.
    instance.videoStreamNavigator = videoStreamNavigator;
  }
}
