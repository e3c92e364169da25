/*
 * Provides IVideoStreamUserActionsUseCases to Dagger. It asks useCasesProvider for a
 * VideoStreamUserActionsUseCases and passes that to the module's provideUseCases, whose return
 * value is what callers get. The constructor only stores the provider, so building the factory
 * does not build the use cases; the provider is read on each get().
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.VideoStreamUserActionsUseCases;
import javax.inject.Provider;

public final class VideoStreamUserActionsModule_ProvideUseCasesFactory
    implements Factory<IVideoStreamUserActionsUseCases> {
  private final VideoStreamUserActionsModule module;

  private final Provider<VideoStreamUserActionsUseCases> useCasesProvider;

  public VideoStreamUserActionsModule_ProvideUseCasesFactory(
      VideoStreamUserActionsModule module,
      Provider<VideoStreamUserActionsUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IVideoStreamUserActionsUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IVideoStreamUserActionsUseCases provideInstance(
      VideoStreamUserActionsModule module,
      Provider<VideoStreamUserActionsUseCases> useCasesProvider) {
    // Reading the implementation here, not earlier, keeps factory creation free of work. It also
    // leaves the provider to decide whether one instance is reused across calls.
    return proxyProvideUseCases(module, useCasesProvider.get());
  }

  public static VideoStreamUserActionsModule_ProvideUseCasesFactory create(
      VideoStreamUserActionsModule module,
      Provider<VideoStreamUserActionsUseCases> useCasesProvider) {
    return new VideoStreamUserActionsModule_ProvideUseCasesFactory(module, useCasesProvider);
  }

  public static IVideoStreamUserActionsUseCases proxyProvideUseCases(
      VideoStreamUserActionsModule instance, VideoStreamUserActionsUseCases useCases) {
    // A null from provideUseCases is refused with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
