/*
 * Builds VideoStreamingSupervisorViewModelImpl from seven dependencies: the concrete controls and
 * streaming view models plus five use-case interfaces. The factory keeps one provider per
 * constructor argument. get() hands them to provideInstance, which resolves each provider once and
 * calls the constructor, so every get() returns a new supervisor. create only wraps the providers,
 * and newVideoStreamingSupervisorViewModelImpl builds from values that are already resolved.
 * Whether the two child view models are shared with other code depends on how their providers are
 * scoped, not on this class.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamingSupervisorViewModelImpl_Factory implements Factory<VideoStreamingSupervisorViewModelImpl> {
  /**
   * This is resolved once per supervisor built. The supervisor gets the concrete implementation
   * type, not an interface.
   */
  private final Provider<VideoStreamingControlsViewModelImpl> controlsViewModelProvider;

  /**
   * Like the controls provider, the scope of this provider decides whether each supervisor gets a
   * fresh streaming view model or a shared one.
   */
  private final Provider<VideoStreamingViewModelImpl> videoStreamingViewModelProvider;

  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamingSupervisorViewModelImpl_Factory(
      Provider<VideoStreamingControlsViewModelImpl> controlsViewModelProvider,
      Provider<VideoStreamingViewModelImpl> videoStreamingViewModelProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.controlsViewModelProvider = controlsViewModelProvider;
    this.videoStreamingViewModelProvider = videoStreamingViewModelProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public VideoStreamingSupervisorViewModelImpl get() {
    // This delegates to the static method so the same construction path works with or without a
    // factory instance.
    return provideInstance(controlsViewModelProvider, videoStreamingViewModelProvider, streamsUseCasesProvider, userUseCasesProvider, notificationsUseCasesProvider, deepLinkUseCasesProvider, configUseCasesProvider);
  }

  public static VideoStreamingSupervisorViewModelImpl provideInstance(
      Provider<VideoStreamingControlsViewModelImpl> controlsViewModelProvider,
      Provider<VideoStreamingViewModelImpl> videoStreamingViewModelProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Providers are resolved left to right in constructor-parameter order. If any get() throws, no
    // supervisor is created. The resolved values are passed on without a null check.
    return new VideoStreamingSupervisorViewModelImpl(controlsViewModelProvider.get(), videoStreamingViewModelProvider.get(), streamsUseCasesProvider.get(), userUseCasesProvider.get(), notificationsUseCasesProvider.get(), deepLinkUseCasesProvider.get(), configUseCasesProvider.get());
  }

  /**
   * The providers are stored as given. None is resolved until get() is called, so building the
   * factory does not create any dependency.
   */
  public static VideoStreamingSupervisorViewModelImpl_Factory create(
      Provider<VideoStreamingControlsViewModelImpl> controlsViewModelProvider,
      Provider<VideoStreamingViewModelImpl> videoStreamingViewModelProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamingSupervisorViewModelImpl_Factory(controlsViewModelProvider, videoStreamingViewModelProvider, streamsUseCasesProvider, userUseCasesProvider, notificationsUseCasesProvider, deepLinkUseCasesProvider, configUseCasesProvider);
  }

  /**
   * This skips the providers. Arguments are matched by position, so their order must match the
   * constructor's seven parameters exactly.
   */
  public static VideoStreamingSupervisorViewModelImpl newVideoStreamingSupervisorViewModelImpl(
      VideoStreamingControlsViewModelImpl controlsViewModel,
      VideoStreamingViewModelImpl videoStreamingViewModel,
      IVideoStreamUseCases streamsUseCases,
      IUserUseCases userUseCases,
      INotificationsUseCases notificationsUseCases,
      IDeepLinkUseCases deepLinkUseCases,
      IConfigUseCases configUseCases) {
    return new VideoStreamingSupervisorViewModelImpl(controlsViewModel, videoStreamingViewModel, streamsUseCases, userUseCases, notificationsUseCases, deepLinkUseCases, configUseCases);
  }
}
