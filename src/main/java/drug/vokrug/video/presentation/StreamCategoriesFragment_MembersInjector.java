/*
 * Fills the three injectable fields of a StreamCategoriesFragment from providers. injectMembers
 * first sets the view model through the base fragment's injector. It then sets the video stream
 * navigator and the command provider through the static setters here. Each call asks every
 * provider for a value, so whether fragments share instances depends on how those providers are
 * scoped.
 */
package drug.vokrug.video.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class StreamCategoriesFragment_MembersInjector implements MembersInjector<StreamCategoriesFragment> {
  /**
   * Yields the IStreamCategoriesViewModel, the type that
   * StreamCategoriesViewModelModule_ProvideViewModelFactory returns.
   */
  private final Provider<IStreamCategoriesViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  private final Provider<INavigationCommandProvider> commandProvider;

  public StreamCategoriesFragment_MembersInjector(
      Provider<IStreamCategoriesViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    this.viewModelProvider = viewModelProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.commandProvider = commandProvider;
  }

  public static MembersInjector<StreamCategoriesFragment> create(
      Provider<IStreamCategoriesViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    return new StreamCategoriesFragment_MembersInjector(
        viewModelProvider, videoStreamNavigatorProvider, commandProvider);
  }

  @Override
  public void injectMembers(StreamCategoriesFragment instance) {
    // Setting the view model is delegated to the base fragment's injector rather than repeated
    // here.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    StreamCategoriesFragment_MembersInjector.injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
    StreamCategoriesFragment_MembersInjector.injectCommandProvider(instance, commandProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the field must be reachable from this package.
   */
  public static void injectVideoStreamNavigator(StreamCategoriesFragment instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  /**
   * Same pattern as injectVideoStreamNavigator; callers may use either setter alone without
   * running injectMembers.
   */
  public static void injectCommandProvider(StreamCategoriesFragment instance,
      INavigationCommandProvider commandProvider) {
    instance.commandProvider = commandProvider;
  }
}
