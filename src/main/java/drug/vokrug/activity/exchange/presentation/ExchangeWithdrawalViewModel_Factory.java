/*
 * Builds ExchangeWithdrawalViewModel from three use cases: exchange, config and stream rating. get
 * forwards the held providers to provideInstance, which pulls one value from each and calls the
 * constructor. create wraps providers into a factory, and newExchangeWithdrawalViewModel builds
 * from values that are already resolved. Nothing is cached here, so each get returns a new view
 * model.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;

import javax.inject.Provider;

public final class ExchangeWithdrawalViewModel_Factory implements Factory<ExchangeWithdrawalViewModel> {
  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  public ExchangeWithdrawalViewModel_Factory(
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
  }

  @Override
  public ExchangeWithdrawalViewModel get() {
    return provideInstance(exchangeUseCasesProvider, configUseCasesProvider, streamRatingUseCasesProvider);
  }

  public static ExchangeWithdrawalViewModel provideInstance(
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    // Arguments go in constructor order: exchange, then config, then stream rating.
    return new ExchangeWithdrawalViewModel(exchangeUseCasesProvider.get(), configUseCasesProvider.get(), streamRatingUseCasesProvider.get());
  }

  public static ExchangeWithdrawalViewModel_Factory create(
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    return new ExchangeWithdrawalViewModel_Factory(exchangeUseCasesProvider, configUseCasesProvider, streamRatingUseCasesProvider);
  }

  /**
   * Skips the providers and builds from three use cases the caller already holds.
   */
  public static ExchangeWithdrawalViewModel newExchangeWithdrawalViewModel(
      IExchangeUseCases exchangeUseCases, IConfigUseCases configUseCases,
      IStreamRatingUseCases streamRatingUseCases) {
    return new ExchangeWithdrawalViewModel(exchangeUseCases, configUseCases, streamRatingUseCases);
  }
}
