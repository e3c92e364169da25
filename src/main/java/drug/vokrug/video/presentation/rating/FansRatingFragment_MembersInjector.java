/*
 * Fills the two injectable fields of a FansRatingFragment. The view model is set through the base
 * fragment's injector, and the video stream navigator is written straight into the fragment's
 * field. On each injectMembers call, both providers are asked for a value and nothing is kept
 * between calls.
 */
package drug.vokrug.video.presentation.rating;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class FansRatingFragment_MembersInjector implements MembersInjector<FansRatingFragment> {
  private final Provider<IFansRatingViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  public FansRatingFragment_MembersInjector(Provider<IFansRatingViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  public static MembersInjector<FansRatingFragment> create(
      Provider<IFansRatingViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider) {
    return new FansRatingFragment_MembersInjector(viewModelProvider, videoStreamNavigatorProvider);
  }

  @Override
  public void injectMembers(FansRatingFragment instance) {
    // The base fragment's view-model field is set first, then the navigator field that this
    // subclass adds.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
  }

  public static void injectVideoStreamNavigator(FansRatingFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    // This writes the field directly, so videoStreamNavigator has to stay non-private and visible
    // to this package.
    instance.videoStreamNavigator = videoStreamNavigator;
  }
}
