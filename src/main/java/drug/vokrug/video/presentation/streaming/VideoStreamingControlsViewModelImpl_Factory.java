/*
 * Creates VideoStreamingControlsViewModelImpl objects from fourteen providers, one for each
 * constructor argument. get() delegates to the static provideInstance, which calls every
 * provider's get() in argument order and passes the results straight to the view-model
 * constructor. create wraps a set of providers in a new factory.
 * newVideoStreamingControlsViewModelImpl builds the view model from values the caller has already
 * resolved. Nothing is cached, so every get() call builds a separate view model.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamingControlsViewModelImpl_Factory implements Factory<VideoStreamingControlsViewModelImpl> {
  /**
   * The fourteen provider fields follow the view-model constructor's parameter order. A new
   * dependency needs a matching slot in the fields, both constructors, provideInstance, create and
   * newVideoStreamingControlsViewModelImpl, all in the same position.
   */
  private final Provider<ITextUseCases> textUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  private final Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAudioUseCases> audioUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * Only keeps the providers. None of them is asked for a value until get() runs.
   */
  public VideoStreamingControlsViewModelImpl_Factory(Provider<ITextUseCases> textUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    this.textUseCasesProvider = textUseCasesProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.streamOnboardingUseCasesProvider = streamOnboardingUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.audioUseCasesProvider = audioUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  @Override
  public VideoStreamingControlsViewModelImpl get() {
    // Passes the stored providers to the static builder, so get() and provideInstance always
    // construct the view model the same way.
    return provideInstance(textUseCasesProvider, streamsUseCasesProvider, conversationUseCasesProvider, resourcesProvider, streamRatingUseCasesProvider, streamOnboardingUseCasesProvider, commonNavigatorProvider, audioUseCasesProvider, moderatorsUseCasesProvider, richTextInteractorProvider, configUseCasesProvider, prefUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider);
  }

  /**
   * Resolves every dependency at the moment of the call. For example, two get() calls invoke
   * textUseCasesProvider.get() twice and produce two distinct view models.
   */
  public static VideoStreamingControlsViewModelImpl provideInstance(
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    // Providers are called left to right in constructor-argument order. If one provider throws,
    // the providers to its right are never called and no view model is created.
    return new VideoStreamingControlsViewModelImpl(textUseCasesProvider.get(), streamsUseCasesProvider.get(), conversationUseCasesProvider.get(), resourcesProvider.get(), streamRatingUseCasesProvider.get(), streamOnboardingUseCasesProvider.get(), commonNavigatorProvider.get(), audioUseCasesProvider.get(), moderatorsUseCasesProvider.get(), richTextInteractorProvider.get(), configUseCasesProvider.get(), prefUseCasesProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get());
  }

  /**
   * Static counterpart of the constructor. It wires the same fourteen providers into a new factory
   * and resolves nothing itself.
   */
  public static VideoStreamingControlsViewModelImpl_Factory create(
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new VideoStreamingControlsViewModelImpl_Factory(textUseCasesProvider, streamsUseCasesProvider, conversationUseCasesProvider, resourcesProvider, streamRatingUseCasesProvider, streamOnboardingUseCasesProvider, commonNavigatorProvider, audioUseCasesProvider, moderatorsUseCasesProvider, richTextInteractorProvider, configUseCasesProvider, prefUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider);
  }

  /**
   * Skips providers entirely. The caller supplies ready-made dependencies, which reach the
   * constructor in the same order and without null checks.
   */
  public static VideoStreamingControlsViewModelImpl newVideoStreamingControlsViewModelImpl(
      ITextUseCases textUseCases, IVideoStreamUseCases streamsUseCases,
      IConversationUseCases conversationUseCases, IResourcesProvider resourcesProvider,
      IStreamRatingUseCases streamRatingUseCases,
      IStreamOnboardingUseCases streamOnboardingUseCases, ICommonNavigator commonNavigator,
      IAudioUseCases audioUseCases, IVideoStreamModeratorsUseCases moderatorsUseCases,
      IRichTextInteractor richTextInteractor, IConfigUseCases configUseCases,
      IPrefsUseCases prefUseCases, IUserUseCases userUseCases, IFriendsUseCases friendsUseCases) {
    return new VideoStreamingControlsViewModelImpl(textUseCases, streamsUseCases, conversationUseCases, resourcesProvider, streamRatingUseCases, streamOnboardingUseCases, commonNavigator, audioUseCases, moderatorsUseCases, richTextInteractor, configUseCases, prefUseCases, userUseCases, friendsUseCases);
  }
}
