/*
 * Supplies StreamUsersViewModelImpl instances to Dagger from seven providers covering stream,
 * moderator, user, user role and user action use cases, the moderation statistics helper and
 * branch use cases. get forwards the stored providers to the static provideInstance, which
 * resolves each one and passes the results to the constructor in a fixed order. create builds the
 * factory from providers, while newStreamUsersViewModelImpl constructs the view model from
 * dependencies already in hand. The factory keeps no state beyond the providers, so view models
 * built from it share nothing through it.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist;

import dagger.internal.Factory;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamUsersViewModelImpl_Factory implements Factory<StreamUsersViewModelImpl> {
  /**
   * Providers are stored instead of resolved values, so each get can receive a different
   * dependency instance whenever the binding behind a provider hands out new ones.
   */
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUserRolesUseCases> streamUserRolesUseCasesProvider;

  private final Provider<IVideoStreamUserActionsUseCases> streamUserActionsUseCasesProvider;

  /**
   * Same helper type that StreamBottomSheetsFactory_Factory asks for, so the list view model and
   * the bottom sheets factory both depend on this one binding for moderation statistics.
   */
  private final Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider;

  private final Provider<BranchUseCases> branchUseCasesProvider;

  /**
   * Only stores the seven providers; nothing is resolved here, so constructing the factory does
   * not create any use case.
   */
  public StreamUsersViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> streamUserRolesUseCasesProvider,
      Provider<IVideoStreamUserActionsUseCases> streamUserActionsUseCasesProvider,
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider,
      Provider<BranchUseCases> branchUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUserRolesUseCasesProvider = streamUserRolesUseCasesProvider;
    this.streamUserActionsUseCasesProvider = streamUserActionsUseCasesProvider;
    this.moderationActionsStatHelperProvider = moderationActionsStatHelperProvider;
    this.branchUseCasesProvider = branchUseCasesProvider;
  }

  @Override
  public StreamUsersViewModelImpl get() {
    // Each call yields a new StreamUsersViewModelImpl, so sharing one instance between screens has
    // to come from scoping around this factory rather than from the factory itself.
    return provideInstance(streamUseCasesProvider, moderatorsUseCasesProvider, userUseCasesProvider, streamUserRolesUseCasesProvider, streamUserActionsUseCasesProvider, moderationActionsStatHelperProvider, branchUseCasesProvider);
  }

  public static StreamUsersViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> streamUserRolesUseCasesProvider,
      Provider<IVideoStreamUserActionsUseCases> streamUserActionsUseCasesProvider,
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider,
      Provider<BranchUseCases> branchUseCasesProvider) {
    // Arguments are evaluated left to right, so the stream use cases are resolved first and the
    // branch use cases last, and an exception from one provider leaves the later ones unasked and
    // no view model built.
    return new StreamUsersViewModelImpl(streamUseCasesProvider.get(), moderatorsUseCasesProvider.get(), userUseCasesProvider.get(), streamUserRolesUseCasesProvider.get(), streamUserActionsUseCasesProvider.get(), moderationActionsStatHelperProvider.get(), branchUseCasesProvider.get());
  }

  public static StreamUsersViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> streamUserRolesUseCasesProvider,
      Provider<IVideoStreamUserActionsUseCases> streamUserActionsUseCasesProvider,
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider,
      Provider<BranchUseCases> branchUseCasesProvider) {
    // Hands the providers positionally to the constructor, so the new factory holds exactly these
    // seven and resolves them only on get.
    return new StreamUsersViewModelImpl_Factory(streamUseCasesProvider, moderatorsUseCasesProvider, userUseCasesProvider, streamUserRolesUseCasesProvider, streamUserActionsUseCasesProvider, moderationActionsStatHelperProvider, branchUseCasesProvider);
  }

  public static StreamUsersViewModelImpl newStreamUsersViewModelImpl(
      IVideoStreamUseCases streamUseCases, IVideoStreamModeratorsUseCases moderatorsUseCases,
      UserUseCases userUseCases, IVideoStreamUserRolesUseCases streamUserRolesUseCases,
      IVideoStreamUserActionsUseCases streamUserActionsUseCases,
      VideoStreamModerationActionsStatHelper moderationActionsStatHelper,
      BranchUseCases branchUseCases) {
    // No provider is involved, so the caller chooses each instance and nothing is looked up here.
    return new StreamUsersViewModelImpl(streamUseCases, moderatorsUseCases, userUseCases, streamUserRolesUseCases, streamUserActionsUseCases, moderationActionsStatHelper, branchUseCases);
  }
}
