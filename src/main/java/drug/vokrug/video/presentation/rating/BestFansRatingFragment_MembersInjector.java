/*
 * Fills the two injectable fields of a BestFansRatingFragment: the view model, which is set
 * through the base fragment's own injector, and the stream navigator, which is written straight
 * into the fragment's field. Each provider is asked for a value on every injectMembers call, and
 * nothing is cached here.
 */
package drug.vokrug.video.presentation.rating;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class BestFansRatingFragment_MembersInjector implements MembersInjector<BestFansRatingFragment> {
  private final Provider<IBestFansViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> streamNavigatorProvider;

  public BestFansRatingFragment_MembersInjector(
      Provider<IBestFansViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
  }

  public static MembersInjector<BestFansRatingFragment> create(
      Provider<IBestFansViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider) {
    return new BestFansRatingFragment_MembersInjector(viewModelProvider, streamNavigatorProvider);
  }

  @Override
  public void injectMembers(BestFansRatingFragment instance) {
    // The base fragment's view-model field is filled first, through its own injector, and only
    // then the field this subclass adds.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectStreamNavigator(instance, streamNavigatorProvider.get());
  }

  public static void injectStreamNavigator(BestFansRatingFragment instance,
      IVideoStreamNavigator streamNavigator) {
    // This writes the field directly, so streamNavigator has to stay non-private and visible to
    // this package.
    instance.streamNavigator = streamNavigator;
  }
}
