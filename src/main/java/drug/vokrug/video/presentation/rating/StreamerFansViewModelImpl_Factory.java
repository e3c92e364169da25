/*
 * Builds StreamerFansViewModelImpl from a fans use-cases provider and a stream-id provider. get()
 * delegates to the static provideInstance, which resolves both providers on every call, so each
 * get() yields a new view model. create() builds the factory from providers, and
 * newStreamerFansViewModelImpl builds the view model from values that are already resolved.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.video.domain.IStreamFansUseCases;

import javax.inject.Provider;

public final class StreamerFansViewModelImpl_Factory implements Factory<StreamerFansViewModelImpl> {
  private final Provider<IStreamFansUseCases> fansUseCasesProvider;

  private final Provider<Long> streamIdProvider;

  public StreamerFansViewModelImpl_Factory(Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<Long> streamIdProvider) {
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public StreamerFansViewModelImpl get() {
    return provideInstance(fansUseCasesProvider, streamIdProvider);
  }

  public static StreamerFansViewModelImpl provideInstance(
      Provider<IStreamFansUseCases> fansUseCasesProvider, Provider<Long> streamIdProvider) {
    // Java evaluates the arguments left to right, so the fans use cases are resolved before the
    // stream id.
    return new StreamerFansViewModelImpl(fansUseCasesProvider.get(), streamIdProvider.get());
  }

  public static StreamerFansViewModelImpl_Factory create(
      Provider<IStreamFansUseCases> fansUseCasesProvider, Provider<Long> streamIdProvider) {
    return new StreamerFansViewModelImpl_Factory(fansUseCasesProvider, streamIdProvider);
  }

  /**
   * Takes a primitive long, so a caller of this method cannot pass a null id.
   */
  public static StreamerFansViewModelImpl newStreamerFansViewModelImpl(
      IStreamFansUseCases fansUseCases, long streamId) {
    return new StreamerFansViewModelImpl(fansUseCases, streamId);
  }
}
