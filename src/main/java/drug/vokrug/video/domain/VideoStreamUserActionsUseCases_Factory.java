/*
 * Produces VideoStreamUserActionsUseCases for Dagger from the user roles use cases, the stream use
 * cases, the moderators use cases and the conversation use cases. The factory holds a provider for
 * each dependency. get() goes through provideInstance, which reads the four providers once each
 * and calls the constructor, so each get() returns a fresh object.
 * newVideoStreamUserActionsUseCases serves callers that already hold the four values.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamUserActionsUseCases_Factory
    implements Factory<VideoStreamUserActionsUseCases> {
  /**
   * Roles and moderators are requested by interface, so whatever the graph binds to
   * IVideoStreamUserRolesUseCases and IVideoStreamModeratorsUseCases is what the actions use cases
   * receive.
   */
  private final Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  public VideoStreamUserActionsUseCases_Factory(
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    this.userRolesUseCasesProvider = userRolesUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
  }

  @Override
  public VideoStreamUserActionsUseCases get() {
    return provideInstance(
        userRolesUseCasesProvider,
        streamUseCasesProvider,
        moderatorsUseCasesProvider,
        conversationUseCasesProvider);
  }

  public static VideoStreamUserActionsUseCases provideInstance(
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    // The providers are read in the constructor's parameter order. An exception from any one
    // leaves the later ones unread and nothing built.
    return new VideoStreamUserActionsUseCases(
        userRolesUseCasesProvider.get(),
        streamUseCasesProvider.get(),
        moderatorsUseCasesProvider.get(),
        conversationUseCasesProvider.get());
  }

  public static VideoStreamUserActionsUseCases_Factory create(
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    // create() only stores the providers, so no dependency is read until the first get().
    return new VideoStreamUserActionsUseCases_Factory(
        userRolesUseCasesProvider,
        streamUseCasesProvider,
        moderatorsUseCasesProvider,
        conversationUseCasesProvider);
  }

  public static VideoStreamUserActionsUseCases newVideoStreamUserActionsUseCases(
      IVideoStreamUserRolesUseCases userRolesUseCases,
      IVideoStreamUseCases streamUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases,
      IConversationUseCases conversationUseCases) {
    return new VideoStreamUserActionsUseCases(
        userRolesUseCases, streamUseCases, moderatorsUseCases, conversationUseCases);
  }
}
