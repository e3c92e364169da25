/*
 * Builds VideoStreamDiamondPaidFragmentViewModelImpl instances for Dagger from eight Provider
 * dependencies held in final fields. The constructor or create stores the providers. Each get()
 * then goes through provideInstance, which pulls one value from every provider and calls the view
 * model constructor, so every call yields a new view model.
 * newVideoStreamDiamondPaidFragmentViewModelImpl skips the providers for callers that already hold
 * the dependencies. Nothing changes after construction, so one factory can serve any number of
 * get() calls.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamDiamondPaidFragmentViewModelImpl_Factory implements Factory<VideoStreamDiamondPaidFragmentViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * The type is a boxed Long because a Provider type argument cannot be a primitive; the value it
   * returns becomes the stream id, the second constructor argument.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRichTextInteractor> messageBuilderProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IResourcesProvider> resourceProvider;

  private final Provider<IResourceLoaderUseCases> resourceLoaderProvider;

  private final Provider<IAudioUseCases> audioUseCasesProvider;

  public VideoStreamDiamondPaidFragmentViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.resourceProvider = resourceProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.audioUseCasesProvider = audioUseCasesProvider;
  }

  @Override
  public VideoStreamDiamondPaidFragmentViewModelImpl get() {
    // Delegates to the static provideInstance with the stored providers, so get() and direct
    // callers of provideInstance build the view model the same way.
    return provideInstance(streamUseCasesProvider, streamIdProvider, userUseCasesProvider, messageBuilderProvider, configUseCasesProvider, resourceProvider, resourceLoaderProvider, audioUseCasesProvider);
  }

  public static VideoStreamDiamondPaidFragmentViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider) {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order,
    // from streamUseCasesProvider to audioUseCasesProvider. If one throws, the later ones are not
    // queried and no view model is built. The values must follow the constructor's parameter
    // order, with the stream id second.
    return new VideoStreamDiamondPaidFragmentViewModelImpl(streamUseCasesProvider.get(), streamIdProvider.get(), userUseCasesProvider.get(), messageBuilderProvider.get(), configUseCasesProvider.get(), resourceProvider.get(), resourceLoaderProvider.get(), audioUseCasesProvider.get());
  }

  public static VideoStreamDiamondPaidFragmentViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider) {
    // Only wraps the providers; nothing is read from them until get() is called.
    return new VideoStreamDiamondPaidFragmentViewModelImpl_Factory(streamUseCasesProvider, streamIdProvider, userUseCasesProvider, messageBuilderProvider, configUseCasesProvider, resourceProvider, resourceLoaderProvider, audioUseCasesProvider);
  }

  public static VideoStreamDiamondPaidFragmentViewModelImpl newVideoStreamDiamondPaidFragmentViewModelImpl(
      IVideoStreamUseCases streamUseCases, long streamId, IUserUseCases userUseCases, IRichTextInteractor messageBuilder, IConfigUseCases configUseCases, IResourcesProvider resourceProvider, IResourceLoaderUseCases resourceLoader, IAudioUseCases audioUseCases) {
    // Takes plain values, with streamId as a primitive long, and forwards them in the same order
    // that provideInstance reads the providers.
    return new VideoStreamDiamondPaidFragmentViewModelImpl(streamUseCases, streamId, userUseCases, messageBuilder, configUseCases, resourceProvider, resourceLoader, audioUseCases);
  }
}
