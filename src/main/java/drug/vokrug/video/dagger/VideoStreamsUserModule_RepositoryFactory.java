/*
 * Binds IVideoStreamRepository for Dagger. get() takes a VideoStreamRepository from repoProvider
 * and returns whatever the module's repository method makes of it. The static methods repeat these
 * steps, so they can run with a module and values given directly, without a factory instance.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.VideoStreamRepository;
import drug.vokrug.video.domain.IVideoStreamRepository;
import javax.inject.Provider;

public final class VideoStreamsUserModule_RepositoryFactory
    implements Factory<IVideoStreamRepository> {
  private final VideoStreamsUserModule module;

  private final Provider<VideoStreamRepository> repoProvider;

  public VideoStreamsUserModule_RepositoryFactory(
      VideoStreamsUserModule module, Provider<VideoStreamRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IVideoStreamRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static IVideoStreamRepository provideInstance(
      VideoStreamsUserModule module, Provider<VideoStreamRepository> repoProvider) {
    return proxyRepository(module, repoProvider.get());
  }

  public static VideoStreamsUserModule_RepositoryFactory create(
      VideoStreamsUserModule module, Provider<VideoStreamRepository> repoProvider) {
    return new VideoStreamsUserModule_RepositoryFactory(module, repoProvider);
  }

  public static IVideoStreamRepository proxyRepository(
      VideoStreamsUserModule instance, VideoStreamRepository repo) {
    // The message names the rule this check keeps: the binding has no @Nullable, so a null
    // repository throws a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.repository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
