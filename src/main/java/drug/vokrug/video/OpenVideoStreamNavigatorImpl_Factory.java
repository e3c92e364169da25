/*
 * Dagger factory that builds an OpenVideoStreamNavigatorImpl from a video-stream use-case provider
 * and a statistics use-case provider. get and provideInstance read both providers when they are
 * called and construct a new navigator each time, so any sharing of instances is left to the
 * providers. create wraps the providers, while newOpenVideoStreamNavigatorImpl takes values that
 * are already in hand.
 */
package drug.vokrug.video;

import com.lannetia.stat.domain.IStatUseCases;
import dagger.internal.Factory;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class OpenVideoStreamNavigatorImpl_Factory
    implements Factory<OpenVideoStreamNavigatorImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  public OpenVideoStreamNavigatorImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  @Override
  public OpenVideoStreamNavigatorImpl get() {
    return provideInstance(streamUseCasesProvider, statUseCasesProvider);
  }

  public static OpenVideoStreamNavigatorImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    // The stream use cases are fetched before the stats use cases, so if the first provider
    // throws, the second is never read and no navigator is built.
    return new OpenVideoStreamNavigatorImpl(
        streamUseCasesProvider.get(), statUseCasesProvider.get());
  }

  public static OpenVideoStreamNavigatorImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    return new OpenVideoStreamNavigatorImpl_Factory(streamUseCasesProvider, statUseCasesProvider);
  }

  public static OpenVideoStreamNavigatorImpl newOpenVideoStreamNavigatorImpl(
      IVideoStreamUseCases streamUseCases, IStatUseCases statUseCases) {
    return new OpenVideoStreamNavigatorImpl(streamUseCases, statUseCases);
  }
}
