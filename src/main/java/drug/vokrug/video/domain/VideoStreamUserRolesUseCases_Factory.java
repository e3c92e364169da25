/*
 * Makes VideoStreamUserRolesUseCases for Dagger from three dependencies: the stream use cases, the
 * moderators use cases and the user use cases. get() hands the stored providers to
 * provideInstance. That method reads each provider and passes the values, in that order, to the
 * constructor. newVideoStreamUserRolesUseCases does the construction from values already in hand.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamUserRolesUseCases_Factory
    implements Factory<VideoStreamUserRolesUseCases> {
  /**
   * The moderators dependency is taken as IVideoStreamModeratorsUseCases, not as the class
   * VideoStreamModeratorsUseCases_Factory builds. The graph's binding of that interface therefore
   * decides which object arrives.
   */
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public VideoStreamUserRolesUseCases_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public VideoStreamUserRolesUseCases get() {
    return provideInstance(
        streamUseCasesProvider, moderatorsUseCasesProvider, userUseCasesProvider);
  }

  public static VideoStreamUserRolesUseCases provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // There is no caching or null check here: each get() constructs a new object.
    return new VideoStreamUserRolesUseCases(
        streamUseCasesProvider.get(), moderatorsUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static VideoStreamUserRolesUseCases_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new VideoStreamUserRolesUseCases_Factory(
        streamUseCasesProvider, moderatorsUseCasesProvider, userUseCasesProvider);
  }

  public static VideoStreamUserRolesUseCases newVideoStreamUserRolesUseCases(
      IVideoStreamUseCases streamUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases,
      IUserUseCases userUseCases) {
    return new VideoStreamUserRolesUseCases(streamUseCases, moderatorsUseCases, userUseCases);
  }
}
