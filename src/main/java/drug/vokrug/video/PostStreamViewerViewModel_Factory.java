/*
 * Builds a PostStreamViewerViewModel from nine dependencies: the stream id, the rich-text
 * interactor, the stream, user, config and image use cases, and the messaging, user and
 * open-stream navigators. The factory keeps one provider per dependency. get hands all of them to
 * provideInstance, which reads each provider once and passes the values by position to the
 * constructor, so every call builds a new view model. create builds the factory from providers,
 * while newPostStreamViewerViewModel skips providers and takes the values directly.
 */
package drug.vokrug.video;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class PostStreamViewerViewModel_Factory implements Factory<PostStreamViewerViewModel> {
  /**
   * The fields follow the constructor's parameter order, and provideInstance relies on that order
   * when it passes the values by position.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  /**
   * This provider carries no name qualifier here, unlike the navigator injected into the fragment,
   * which is marked "InterstitialDecorator".
   */
  private final Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider;

  public PostStreamViewerViewModel_Factory(
      Provider<Long> streamIdProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    this.streamIdProvider = streamIdProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
  }

  @Override
  public PostStreamViewerViewModel get() {
    // Delegates to the static routine, so get and direct static callers share one construction
    // path.
    return provideInstance(streamIdProvider, richTextInteractorProvider, videoStreamUseCasesProvider, userUseCasesProvider, configUseCasesProvider, imageUseCasesProvider, messagingNavigatorProvider, userNavigatorProvider, openStreamNavigatorProvider);
  }

  public static PostStreamViewerViewModel provideInstance(
      Provider<Long> streamIdProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    // All nine providers are read in parameter order on each call and nothing is cached, so two
    // calls give two view models, each built from a separate fetch of every dependency.
    return new PostStreamViewerViewModel(streamIdProvider.get(), richTextInteractorProvider.get(), videoStreamUseCasesProvider.get(), userUseCasesProvider.get(), configUseCasesProvider.get(), imageUseCasesProvider.get(), messagingNavigatorProvider.get(), userNavigatorProvider.get(), openStreamNavigatorProvider.get());
  }

  public static PostStreamViewerViewModel_Factory create(
      Provider<Long> streamIdProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    // Only stores the providers; no dependency is read until get is called.
    return new PostStreamViewerViewModel_Factory(streamIdProvider, richTextInteractorProvider, videoStreamUseCasesProvider, userUseCasesProvider, configUseCasesProvider, imageUseCasesProvider, messagingNavigatorProvider, userNavigatorProvider, openStreamNavigatorProvider);
  }

  public static PostStreamViewerViewModel newPostStreamViewerViewModel(
      long streamId,
      IRichTextInteractor richTextInteractor,
      IVideoStreamUseCases videoStreamUseCases,
      IUserUseCases userUseCases,
      IConfigUseCases configUseCases,
      IImageUseCases imageUseCases,
      IMessagingNavigator messagingNavigator,
      IUserNavigator userNavigator,
      IOpenVideoStreamNavigator openStreamNavigator) {
    // Gives the same result as provideInstance would with providers that return exactly these
    // values.
    return new PostStreamViewerViewModel(streamId, richTextInteractor, videoStreamUseCases, userUseCases, configUseCases, imageUseCases, messagingNavigator, userNavigator, openStreamNavigator);
  }
}
