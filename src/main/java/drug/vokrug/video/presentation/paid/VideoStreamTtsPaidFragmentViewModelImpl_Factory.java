/*
 * Creates VideoStreamTtsPaidFragmentViewModelImpl instances for Dagger from ten Provider
 * dependencies, including a boxed isForStreamer flag, the stream id and a command navigator. get()
 * routes through provideInstance, which reads each provider once and passes the values to a new
 * view model. create only wraps the providers, and newVideoStreamTtsPaidFragmentViewModelImpl
 * takes plain values instead. The order here puts the stream id ninth, right after isForStreamer.
 * In the diamond factory the stream id is second, so argument lists must not be carried over
 * between them.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamTtsPaidFragmentViewModelImpl_Factory implements Factory<VideoStreamTtsPaidFragmentViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRichTextInteractor> messageBuilderProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IResourcesProvider> resourceProvider;

  private final Provider<IResourceLoaderUseCases> resourceLoaderProvider;

  private final Provider<IAudioUseCases> audioUseCasesProvider;

  /**
   * The type is a boxed Boolean because Provider needs a reference type; its value becomes the
   * isForStreamer argument, eighth in constructor order.
   */
  private final Provider<Boolean> isForStreamerProvider;

  /**
   * The type is a boxed Long for the same reason; its value is passed ninth, right after the flag.
   */
  private final Provider<Long> streamIdProvider;

  /**
   * Supplies the command navigator, which is handed to the view model as its last constructor
   * argument and so is read last.
   */
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  public VideoStreamTtsPaidFragmentViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<Boolean> isForStreamerProvider,
      Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.resourceProvider = resourceProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.audioUseCasesProvider = audioUseCasesProvider;
    this.isForStreamerProvider = isForStreamerProvider;
    this.streamIdProvider = streamIdProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
  }

  @Override
  public VideoStreamTtsPaidFragmentViewModelImpl get() {
    // Delegates with the stored providers in constructor order.
    return provideInstance(streamUseCasesProvider, userUseCasesProvider, messageBuilderProvider, configUseCasesProvider, resourceProvider, resourceLoaderProvider, audioUseCasesProvider, isForStreamerProvider, streamIdProvider, commandNavigatorProvider);
  }

  public static VideoStreamTtsPaidFragmentViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<Boolean> isForStreamerProvider,
      Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    // Arguments are evaluated left to right, so the providers are queried from
    // streamUseCasesProvider to commandNavigatorProvider. If one throws, the ones after it are not
    // queried and no view model is built. The adjacent Boolean and Long providers have distinct
    // types, so swapping them would not compile.
    return new VideoStreamTtsPaidFragmentViewModelImpl(streamUseCasesProvider.get(), userUseCasesProvider.get(), messageBuilderProvider.get(), configUseCasesProvider.get(), resourceProvider.get(), resourceLoaderProvider.get(), audioUseCasesProvider.get(), isForStreamerProvider.get(), streamIdProvider.get(), commandNavigatorProvider.get());
  }

  public static VideoStreamTtsPaidFragmentViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<Boolean> isForStreamerProvider,
      Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    // Keeps the providers unread until get() is called.
    return new VideoStreamTtsPaidFragmentViewModelImpl_Factory(streamUseCasesProvider, userUseCasesProvider, messageBuilderProvider, configUseCasesProvider, resourceProvider, resourceLoaderProvider, audioUseCasesProvider, isForStreamerProvider, streamIdProvider, commandNavigatorProvider);
  }

  public static VideoStreamTtsPaidFragmentViewModelImpl newVideoStreamTtsPaidFragmentViewModelImpl(
      IVideoStreamUseCases streamUseCases, IUserUseCases userUseCases,
      IRichTextInteractor messageBuilder, IConfigUseCases configUseCases,
      IResourcesProvider resourceProvider, IResourceLoaderUseCases resourceLoader,
      IAudioUseCases audioUseCases, boolean isForStreamer, long streamId,
      ICommandNavigator commandNavigator) {
    // This plain-value path takes isForStreamer as a primitive boolean and streamId as a primitive
    // long, and forwards them in the same order as provideInstance.
    return new VideoStreamTtsPaidFragmentViewModelImpl(streamUseCases, userUseCases, messageBuilder, configUseCases, resourceProvider, resourceLoader, audioUseCases, isForStreamer, streamId, commandNavigator);
  }
}
