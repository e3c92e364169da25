/*
 * Fills the dependency fields of a VideoStreamingControlsFragment from nine providers stored at
 * construction. Each injectMembers call asks every provider for a value once and hands it to a
 * setter. The view model goes first, through the base fragment's injector. The eight
 * fragment-specific fields follow in a fixed order. The static inject methods write the fragment's
 * fields directly, so one field can be set without going through a provider.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamingControlsFragment_MembersInjector implements MembersInjector<VideoStreamingControlsFragment> {
  /**
   * This provider's value is passed to DaggerBaseFragment_MembersInjector.injectViewModel, not
   * stored in a field declared by the controls fragment.
   */
  private final Provider<IVideoStreamingControlsViewModel> viewModelProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<ITimerUseCases> timerUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IVideoStreamNavigator> streamingNavigatorProvider;

  private final Provider<IVideoStreamWeakDialogsNavigator> streamingDialogsNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<INavigationCommandProvider> commandsProvider;

  /**
   * Only stores the providers. No provider is called here, so every dependency is resolved later,
   * at injectMembers time.
   */
  public VideoStreamingControlsFragment_MembersInjector(
      Provider<IVideoStreamingControlsViewModel> viewModelProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamNavigator> streamingNavigatorProvider,
      Provider<IVideoStreamWeakDialogsNavigator> streamingDialogsNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.timerUseCasesProvider = timerUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.streamingNavigatorProvider = streamingNavigatorProvider;
    this.streamingDialogsNavigatorProvider = streamingDialogsNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.commandsProvider = commandsProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface,
   * so callers never need this concrete class.
   */
  public static MembersInjector<VideoStreamingControlsFragment> create(
      Provider<IVideoStreamingControlsViewModel> viewModelProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamNavigator> streamingNavigatorProvider,
      Provider<IVideoStreamWeakDialogsNavigator> streamingDialogsNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    return new VideoStreamingControlsFragment_MembersInjector(viewModelProvider, streamUseCasesProvider, imageUseCasesProvider, timerUseCasesProvider, commonNavigatorProvider, streamingNavigatorProvider, streamingDialogsNavigatorProvider, selectNavigatorProvider, commandsProvider);
  }

  @Override
  public void injectMembers(VideoStreamingControlsFragment instance) {
    // The base-class view model is set before the subclass fields, so it is already in place when
    // any later setter runs. Each call pulls a value from its provider again. Whether that yields
    // a shared or fresh instance depends on the provider's scope, not on this class.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Provider results are passed through unchecked, so a null from a provider ends up stored in
    // the fragment field.
    injectStreamUseCases(instance, streamUseCasesProvider.get());
    injectImageUseCases(instance, imageUseCasesProvider.get());
    injectTimerUseCases(instance, timerUseCasesProvider.get());
    injectCommonNavigator(instance, commonNavigatorProvider.get());
    injectStreamingNavigator(instance, streamingNavigatorProvider.get());
    injectStreamingDialogsNavigator(instance, streamingDialogsNavigatorProvider.get());
    injectSelectNavigator(instance, selectNavigatorProvider.get());
    injectCommandsProvider(instance, commandsProvider.get());
  }

  /**
   * Assigns the field directly with no check or copy. Calling it again later overwrites whatever
   * injectMembers set.
   */
  public static void injectStreamUseCases(VideoStreamingControlsFragment instance,
      IVideoStreamUseCases streamUseCases) {
    instance.streamUseCases = streamUseCases;
  }

  public static void injectImageUseCases(VideoStreamingControlsFragment instance,
      IImageUseCases imageUseCases) {
    instance.imageUseCases = imageUseCases;
  }

  public static void injectTimerUseCases(VideoStreamingControlsFragment instance,
      ITimerUseCases timerUseCases) {
    instance.timerUseCases = timerUseCases;
  }

  public static void injectCommonNavigator(VideoStreamingControlsFragment instance,
      ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectStreamingNavigator(VideoStreamingControlsFragment instance,
      IVideoStreamNavigator streamingNavigator) {
    instance.streamingNavigator = streamingNavigator;
  }

  public static void injectStreamingDialogsNavigator(VideoStreamingControlsFragment instance,
      IVideoStreamWeakDialogsNavigator streamingDialogsNavigator) {
    instance.streamingDialogsNavigator = streamingDialogsNavigator;
  }

  public static void injectSelectNavigator(VideoStreamingControlsFragment instance,
      ISelectNavigator selectNavigator) {
    instance.selectNavigator = selectNavigator;
  }

  public static void injectCommandsProvider(VideoStreamingControlsFragment instance,
      INavigationCommandProvider commandsProvider) {
    // Last field written. By the time this returns, all nine dependencies of the fragment have
    // been assigned.
    instance.commandsProvider = commandsProvider;
  }
}
