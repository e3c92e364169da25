/*
 * Fills a PostStreamViewerFragment's view-model and stream-navigator fields after the fragment
 * already exists, reading each value from its provider at injection time. injectMembers calls the
 * two static setters in a fixed order. Either setter can also be called on its own with a ready
 * value.
 */
package drug.vokrug.video;

import dagger.MembersInjector;

import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;

import javax.inject.Named;
import javax.inject.Provider;

public final class PostStreamViewerFragment_MembersInjector implements MembersInjector<PostStreamViewerFragment> {
  private final Provider<IPostStreamViewerViewModel> viewModelProvider;

  private final Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider;

  public PostStreamViewerFragment_MembersInjector(
      Provider<IPostStreamViewerViewModel> viewModelProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
  }

  public static MembersInjector<PostStreamViewerFragment> create(
      Provider<IPostStreamViewerViewModel> viewModelProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    return new PostStreamViewerFragment_MembersInjector(viewModelProvider, openStreamNavigatorProvider);
  }

  @Override
  public void injectMembers(PostStreamViewerFragment instance) {
    // The view model is assigned first and the navigator second, and each provider is asked
    // exactly once per injectMembers call.
    injectViewModel(instance, viewModelProvider.get());
    injectOpenStreamNavigator(instance, openStreamNavigatorProvider.get());
  }

  public static void injectViewModel(PostStreamViewerFragment instance, IPostStreamViewerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The qualifier marks that the navigator stored here is the one bound under the name
   * "InterstitialDecorator", not just any IOpenVideoStreamNavigator.
   */
  @Named("InterstitialDecorator")
  public static void injectOpenStreamNavigator(PostStreamViewerFragment instance, IOpenVideoStreamNavigator openStreamNavigator) {
    instance.openStreamNavigator = openStreamNavigator;
  }
}
