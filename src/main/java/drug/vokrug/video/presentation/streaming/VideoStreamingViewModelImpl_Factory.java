/*
 * Builds VideoStreamingViewModelImpl from stream and user use cases, a login service, an Android
 * Context and config use cases. Each of the five dependencies has one provider. get() passes them
 * to provideInstance, which resolves each one and calls the constructor, so each call gives a new
 * view model. create only stores the providers, and newVideoStreamingViewModelImpl takes
 * already-resolved values.
 */
package drug.vokrug.video.presentation.streaming;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamingViewModelImpl_Factory implements Factory<VideoStreamingViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ILoginService> loginServiceProvider;

  /**
   * The view model receives whichever Context this provider yields. How long that Context lives
   * compared with the view model depends on the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamingViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public VideoStreamingViewModelImpl get() {
    // This goes through the static method, which re-resolves every provider on each call.
    return provideInstance(streamsUseCasesProvider, userUseCasesProvider, loginServiceProvider, contextProvider, configUseCasesProvider);
  }

  public static VideoStreamingViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Providers are resolved in constructor-parameter order, and a throwing provider stops
    // construction. The results are passed on as they are, with no null check.
    return new VideoStreamingViewModelImpl(streamsUseCasesProvider.get(), userUseCasesProvider.get(), loginServiceProvider.get(), contextProvider.get(), configUseCasesProvider.get());
  }

  public static VideoStreamingViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // This stores the providers without resolving them.
    return new VideoStreamingViewModelImpl_Factory(streamsUseCasesProvider, userUseCasesProvider, loginServiceProvider, contextProvider, configUseCasesProvider);
  }

  public static VideoStreamingViewModelImpl newVideoStreamingViewModelImpl(
      IVideoStreamUseCases streamsUseCases,
      IUserUseCases userUseCases,
      ILoginService loginService,
      Context context,
      IConfigUseCases configUseCases) {
    // This is for callers that already hold the values. Arguments are passed by position in the
    // same order as the constructor.
    return new VideoStreamingViewModelImpl(streamsUseCases, userUseCases, loginService, context, configUseCases);
  }
}
