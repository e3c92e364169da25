/*
 * Builds a ProfileNotificationsViewModel from four dependencies: posts-notification use cases,
 * stream-notification use cases, user use cases and video-stream use cases. create stores the four
 * providers without resolving them. get then forwards them to the static provideInstance, which
 * asks each provider for its value and passes the results to the view model constructor.
 * newProfileNotificationsViewModel does the same from values that are already resolved. Nothing is
 * cached here, so every get call yields a new view model unless scoping is applied outside this
 * class.
 */
package drug.vokrug.activity.profile;

import dagger.internal.Factory;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases;
import drug.vokrug.usernotifications.domain.UserStreamsNotificationsUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class ProfileNotificationsViewModel_Factory implements Factory<ProfileNotificationsViewModel> {
  /**
   * Providers are kept unresolved, so building the factory creates none of the use cases; each is
   * fetched only when a view model is requested.
   */
  private final Provider<UserPostsNotificationsUseCases> postsNotificationsUseCasesProvider;

  private final Provider<UserStreamsNotificationsUseCases> streamsNotificationsUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  public ProfileNotificationsViewModel_Factory(
      Provider<UserPostsNotificationsUseCases> postsNotificationsUseCasesProvider,
      Provider<UserStreamsNotificationsUseCases> streamsNotificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    this.postsNotificationsUseCasesProvider = postsNotificationsUseCasesProvider;
    this.streamsNotificationsUseCasesProvider = streamsNotificationsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
  }

  @Override
  public ProfileNotificationsViewModel get() {
    // Hands over the providers themselves, so resolution happens inside provideInstance on every
    // call.
    return provideInstance(postsNotificationsUseCasesProvider, streamsNotificationsUseCasesProvider, userUseCasesProvider, streamUseCasesProvider);
  }

  public static ProfileNotificationsViewModel provideInstance(
      Provider<UserPostsNotificationsUseCases> postsNotificationsUseCasesProvider,
      Provider<UserStreamsNotificationsUseCases> streamsNotificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    // Each provider's get runs once per call, left to right in constructor order: posts, streams,
    // user, then video stream.
    return new ProfileNotificationsViewModel(postsNotificationsUseCasesProvider.get(), streamsNotificationsUseCasesProvider.get(), userUseCasesProvider.get(), streamUseCasesProvider.get());
  }

  public static ProfileNotificationsViewModel_Factory create(
      Provider<UserPostsNotificationsUseCases> postsNotificationsUseCasesProvider,
      Provider<UserStreamsNotificationsUseCases> streamsNotificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    return new ProfileNotificationsViewModel_Factory(postsNotificationsUseCasesProvider, streamsNotificationsUseCasesProvider, userUseCasesProvider, streamUseCasesProvider);
  }

  public static ProfileNotificationsViewModel newProfileNotificationsViewModel(
      UserPostsNotificationsUseCases postsNotificationsUseCases,
      UserStreamsNotificationsUseCases streamsNotificationsUseCases, UserUseCases userUseCases,
      IVideoStreamUseCases streamUseCases) {
    // Bypasses providers entirely; callers must supply all four instances themselves.
    return new ProfileNotificationsViewModel(postsNotificationsUseCases, streamsNotificationsUseCases, userUseCases, streamUseCases);
  }
}
