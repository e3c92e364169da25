/*
 * Gives Dagger an IVideoStreamUserRolesUseCases. get() fetches a VideoStreamUserRolesUseCases from
 * useCasesProvider and lets VideoStreamUserRolesModule.provideUseCases turn it into the interface
 * value returned. The static create(), provideInstance() and proxyProvideUseCases() split that
 * work into building the factory, reading the provider and calling the module.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.domain.VideoStreamUserRolesUseCases;
import javax.inject.Provider;

public final class VideoStreamUserRolesModule_ProvideUseCasesFactory
    implements Factory<IVideoStreamUserRolesUseCases> {
  private final VideoStreamUserRolesModule module;

  private final Provider<VideoStreamUserRolesUseCases> useCasesProvider;

  public VideoStreamUserRolesModule_ProvideUseCasesFactory(
      VideoStreamUserRolesModule module, Provider<VideoStreamUserRolesUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IVideoStreamUserRolesUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IVideoStreamUserRolesUseCases provideInstance(
      VideoStreamUserRolesModule module, Provider<VideoStreamUserRolesUseCases> useCasesProvider) {
    return proxyProvideUseCases(module, useCasesProvider.get());
  }

  public static VideoStreamUserRolesModule_ProvideUseCasesFactory create(
      VideoStreamUserRolesModule module, Provider<VideoStreamUserRolesUseCases> useCasesProvider) {
    return new VideoStreamUserRolesModule_ProvideUseCasesFactory(module, useCasesProvider);
  }

  public static IVideoStreamUserRolesUseCases proxyProvideUseCases(
      VideoStreamUserRolesModule instance, VideoStreamUserRolesUseCases useCases) {
    // The module method is not marked @Nullable, so a null from it is turned into a
    // NullPointerException with this text instead of being handed on.
    return Preconditions.checkNotNull(
        instance.provideUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
