/*
 * Builds VideoStreamModeratorsUseCases for Dagger by calling its constructor directly, with no
 * module method in between. get() reads the user use cases, stream use cases, stream repository
 * and config use cases from their providers and passes them in that order. create() only stores
 * the four providers. newVideoStreamModeratorsUseCases does the same construction from values
 * already at hand.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamModeratorsUseCases_Factory
    implements Factory<VideoStreamModeratorsUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamRepository> repositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamModeratorsUseCases_Factory(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public VideoStreamModeratorsUseCases get() {
    return provideInstance(
        userUseCasesProvider, streamUseCasesProvider, repositoryProvider, configUseCasesProvider);
  }

  public static VideoStreamModeratorsUseCases provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Each get() runs this constructor, so this class never reuses an instance; any sharing has to
    // come from outside it. Unlike the module factories, there is no null check here, since a
    // constructor call cannot yield null.
    return new VideoStreamModeratorsUseCases(
        userUseCasesProvider.get(),
        streamUseCasesProvider.get(),
        repositoryProvider.get(),
        configUseCasesProvider.get());
  }

  public static VideoStreamModeratorsUseCases_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamModeratorsUseCases_Factory(
        userUseCasesProvider, streamUseCasesProvider, repositoryProvider, configUseCasesProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the use cases without providers; no
   * provider is read on this path.
   */
  public static VideoStreamModeratorsUseCases newVideoStreamModeratorsUseCases(
      IUserUseCases userUseCases,
      IVideoStreamUseCases streamUseCases,
      IVideoStreamRepository repository,
      IConfigUseCases configUseCases) {
    return new VideoStreamModeratorsUseCases(
        userUseCases, streamUseCases, repository, configUseCases);
  }
}
