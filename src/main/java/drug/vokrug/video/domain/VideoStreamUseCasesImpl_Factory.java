/*
 * Creates VideoStreamUseCasesImpl, the type VideoStreamsUserModule_UseCasesFactory takes through
 * its provider. It uses nine dependencies: the stream repository, user use cases, balance
 * repository, fan use cases, Picasso, the login service, the Android Context, the config use cases
 * and the resource loader use cases. The constructor and create() only keep the nine providers.
 * get() hands them to provideInstance, which reads each once and calls the implementation's
 * constructor. newVideoStreamUseCasesImpl skips the providers for callers that already have the
 * values.
 */
package drug.vokrug.video.domain;

import android.content.Context;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class VideoStreamUseCasesImpl_Factory implements Factory<VideoStreamUseCasesImpl> {
  private final Provider<IVideoStreamRepository> streamsRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  /**
   * This receives whatever the graph binds for Picasso; VideoStreamsUserModule_PicassoFactory is a
   * factory whose product has that type.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IResourceLoaderUseCases> resourcesLoaderUseCasesProvider;

  /**
   * Storing providers instead of values means constructing this factory builds none of the nine
   * dependencies, so the graph can be wired before any of them exist.
   */
  public VideoStreamUseCasesImpl_Factory(
      Provider<IVideoStreamRepository> streamsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<Picasso> picassoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourcesLoaderUseCasesProvider) {
    this.streamsRepositoryProvider = streamsRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.picassoProvider = picassoProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.resourcesLoaderUseCasesProvider = resourcesLoaderUseCasesProvider;
  }

  /**
   * get() delegates without caching: two calls give two separate VideoStreamUseCasesImpl objects
   * unless something outside this class keeps one.
   */
  @Override
  public VideoStreamUseCasesImpl get() {
    return provideInstance(
        streamsRepositoryProvider,
        userUseCasesProvider,
        balanceRepositoryProvider,
        streamFansUseCasesProvider,
        picassoProvider,
        loginServiceProvider,
        contextProvider,
        configUseCasesProvider,
        resourcesLoaderUseCasesProvider);
  }

  public static VideoStreamUseCasesImpl provideInstance(
      Provider<IVideoStreamRepository> streamsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<Picasso> picassoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourcesLoaderUseCasesProvider) {
    // Providers are read top to bottom in the constructor's parameter order. If one throws, the
    // later ones are not read and no implementation is built. Arguments are matched by position,
    // so this list must follow the constructor's parameters.
    return new VideoStreamUseCasesImpl(
        streamsRepositoryProvider.get(),
        userUseCasesProvider.get(),
        balanceRepositoryProvider.get(),
        streamFansUseCasesProvider.get(),
        picassoProvider.get(),
        loginServiceProvider.get(),
        contextProvider.get(),
        configUseCasesProvider.get(),
        resourcesLoaderUseCasesProvider.get());
  }

  public static VideoStreamUseCasesImpl_Factory create(
      Provider<IVideoStreamRepository> streamsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<Picasso> picassoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourcesLoaderUseCasesProvider) {
    return new VideoStreamUseCasesImpl_Factory(
        streamsRepositoryProvider,
        userUseCasesProvider,
        balanceRepositoryProvider,
        streamFansUseCasesProvider,
        picassoProvider,
        loginServiceProvider,
        contextProvider,
        configUseCasesProvider,
        resourcesLoaderUseCasesProvider);
  }

  /**
   * Performs the same construction from ready values, for code that builds the implementation by
   * hand; none of the stored providers take part.
   */
  public static VideoStreamUseCasesImpl newVideoStreamUseCasesImpl(
      IVideoStreamRepository streamsRepository,
      IUserUseCases userUseCases,
      IBalanceRepository balanceRepository,
      IStreamFansUseCases streamFansUseCases,
      Picasso picasso,
      ILoginService loginService,
      Context context,
      IConfigUseCases configUseCases,
      IResourceLoaderUseCases resourcesLoaderUseCases) {
    return new VideoStreamUseCasesImpl(
        streamsRepository,
        userUseCases,
        balanceRepository,
        streamFansUseCases,
        picasso,
        loginService,
        context,
        configUseCases,
        resourcesLoaderUseCases);
  }
}
