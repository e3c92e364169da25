/*
 * Fills the injectable fields of an existing VideoStreamDiamondPaidFragment: injectMembers first
 * sets the view model through the shared base-fragment injector, then assigns the navigator field
 * directly.
 */
package drug.vokrug.video.presentation.paid;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class VideoStreamDiamondPaidFragment_MembersInjector implements MembersInjector<VideoStreamDiamondPaidFragment> {
  private final Provider<IVideoStreamDiamondPaidFragmentViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  public VideoStreamDiamondPaidFragment_MembersInjector(
      Provider<IVideoStreamDiamondPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VideoStreamDiamondPaidFragment> create(
      Provider<IVideoStreamDiamondPaidFragmentViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider) {
    return new VideoStreamDiamondPaidFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(VideoStreamDiamondPaidFragment instance) {
    // The view model is set by DaggerBaseFragment_MembersInjector rather than here, and it is set
    // before the navigator; if its provider throws, the navigator is never injected.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(VideoStreamDiamondPaidFragment instance,
      IVideoStreamNavigator navigator) {
    // Writes the field directly, so navigator must stay visible to this package; the static form
    // lets a caller set the navigator alone.
    instance.navigator = navigator;
  }
}
