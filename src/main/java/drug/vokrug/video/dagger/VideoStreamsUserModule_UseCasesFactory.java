/*
 * Supplies IVideoStreamUseCases to Dagger from a VideoStreamUseCasesImpl. get() reads
 * useCasesProvider, passes the value to VideoStreamsUserModule.useCases and returns its result.
 * The factory keeps the provider, not its value, so each get() reads it again. Building the
 * implementation therefore waits until the first get().
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.domain.VideoStreamUseCasesImpl;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamsUserModule_UseCasesFactory implements Factory<IVideoStreamUseCases> {
  private final VideoStreamsUserModule module;

  private final Provider<VideoStreamUseCasesImpl> useCasesProvider;

  public VideoStreamsUserModule_UseCasesFactory(
      VideoStreamsUserModule module, Provider<VideoStreamUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IVideoStreamUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IVideoStreamUseCases provideInstance(
      VideoStreamsUserModule module, Provider<VideoStreamUseCasesImpl> useCasesProvider) {
    return proxyUseCases(module, useCasesProvider.get());
  }

  public static VideoStreamsUserModule_UseCasesFactory create(
      VideoStreamsUserModule module, Provider<VideoStreamUseCasesImpl> useCasesProvider) {
    return new VideoStreamsUserModule_UseCasesFactory(module, useCasesProvider);
  }

  public static IVideoStreamUseCases proxyUseCases(
      VideoStreamsUserModule instance, VideoStreamUseCasesImpl useCases) {
    // A null from useCases is stopped here with a NullPointerException bearing the message below.
    return Preconditions.checkNotNull(
        instance.useCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
