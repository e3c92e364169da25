/*
 * Constructs StreamingStatsViewModelImpl from video stream, exchange, stream rating and text
 * use-case objects, an exchange navigator and a stream id. get() forwards all six providers to
 * provideInstance, which resolves each and calls the constructor. create wraps the providers in a
 * new factory, and newStreamingStatsViewModelImpl builds directly from resolved values. The stream
 * id comes from a Provider of Long, the same type that
 * PostStreamingStatsViewModelModule_ProvideStreamIdFactory in this package produces. No instance
 * is stored, so each get() constructs a new view model.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;

import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamingStatsViewModelImpl_Factory implements Factory<StreamingStatsViewModelImpl> {
  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  private final Provider<IExchangeNavigator> exchangeNavigatorProvider;

  private final Provider<ITextUseCases> textFormatterProvider;

  /**
   * Held as a boxed Long because a Provider needs an object type; newStreamingStatsViewModelImpl
   * takes the primitive long instead.
   */
  private final Provider<Long> streamIdProvider;

  public StreamingStatsViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IExchangeNavigator> exchangeNavigatorProvider,
      Provider<ITextUseCases> textFormatterProvider, Provider<Long> streamIdProvider) {
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.exchangeNavigatorProvider = exchangeNavigatorProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public StreamingStatsViewModelImpl get() {
    // All six providers are passed in the same order as the constructor's parameters; reordering
    // any two of the same type here would build a view model with swapped dependencies without any
    // error.
    return provideInstance(videoStreamUseCasesProvider, exchangeUseCasesProvider, streamRatingUseCasesProvider, exchangeNavigatorProvider, textFormatterProvider, streamIdProvider);
  }

  public static StreamingStatsViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IExchangeNavigator> exchangeNavigatorProvider,
      Provider<ITextUseCases> textFormatterProvider, Provider<Long> streamIdProvider) {
    // Providers are resolved left to right, video stream use cases first and stream id last; if
    // one of them throws, construction stops and no view model is created.
    return new StreamingStatsViewModelImpl(videoStreamUseCasesProvider.get(), exchangeUseCasesProvider.get(), streamRatingUseCasesProvider.get(), exchangeNavigatorProvider.get(), textFormatterProvider.get(), streamIdProvider.get());
  }

  public static StreamingStatsViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IExchangeNavigator> exchangeNavigatorProvider,
      Provider<ITextUseCases> textFormatterProvider, Provider<Long> streamIdProvider) {
    return new StreamingStatsViewModelImpl_Factory(videoStreamUseCasesProvider, exchangeUseCasesProvider, streamRatingUseCasesProvider, exchangeNavigatorProvider, textFormatterProvider, streamIdProvider);
  }

  /**
   * Builds from values the caller already resolved, with no null checks of its own.
   */
  public static StreamingStatsViewModelImpl newStreamingStatsViewModelImpl(
      IVideoStreamUseCases videoStreamUseCases, IExchangeUseCases exchangeUseCases,
      IStreamRatingUseCases streamRatingUseCases, IExchangeNavigator exchangeNavigator,
      ITextUseCases textFormatter, long streamId) {
    return new StreamingStatsViewModelImpl(videoStreamUseCases, exchangeUseCases, streamRatingUseCases, exchangeNavigator, textFormatter, streamId);
  }
}
