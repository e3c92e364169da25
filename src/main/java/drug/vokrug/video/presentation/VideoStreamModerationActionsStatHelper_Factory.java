/*
 * Builds VideoStreamModerationActionsStatHelper instances from a provider of user role use cases.
 * get goes through provideInstance, which reads the provider and constructs a new helper each
 * time.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;

import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;

import javax.inject.Provider;

public final class VideoStreamModerationActionsStatHelper_Factory implements Factory<VideoStreamModerationActionsStatHelper> {
  /**
   * The single dependency, read anew on every get.
   */
  private final Provider<IVideoStreamUserRolesUseCases> rolesUseCasesProvider;

  public VideoStreamModerationActionsStatHelper_Factory(
      Provider<IVideoStreamUserRolesUseCases> rolesUseCasesProvider) {
    this.rolesUseCasesProvider = rolesUseCasesProvider;
  }

  @Override
  public VideoStreamModerationActionsStatHelper get() {
    return provideInstance(rolesUseCasesProvider);
  }

  public static VideoStreamModerationActionsStatHelper provideInstance(
      Provider<IVideoStreamUserRolesUseCases> rolesUseCasesProvider) {
    // No caching, so each call returns a separate helper.
    return new VideoStreamModerationActionsStatHelper(rolesUseCasesProvider.get());
  }

  public static VideoStreamModerationActionsStatHelper_Factory create(
      Provider<IVideoStreamUserRolesUseCases> rolesUseCasesProvider) {
    return new VideoStreamModerationActionsStatHelper_Factory(rolesUseCasesProvider);
  }

  /**
   * Builds directly from a role use cases value the caller already holds.
   */
  public static VideoStreamModerationActionsStatHelper newVideoStreamModerationActionsStatHelper(
      IVideoStreamUserRolesUseCases rolesUseCases) {
    return new VideoStreamModerationActionsStatHelper(rolesUseCases);
  }
}
