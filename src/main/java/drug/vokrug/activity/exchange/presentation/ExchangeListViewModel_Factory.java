/*
 * Builds ExchangeListViewModel instances from eight dependencies: the user, balance, exchange,
 * config and stream-rating interfaces, a source and a destination DvCurrency, and the header flag.
 * The factory instance keeps one provider per argument and, on each get, resolves all of them and
 * calls the constructor. create only builds that factory, while newExchangeListViewModel takes
 * values that are already resolved. The two DvCurrency providers share one type and are told apart
 * only by their position, which must match the source and destination factories of
 * ExchangeListViewModelModule.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.currency.DvCurrency;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;

import javax.inject.Provider;

public final class ExchangeListViewModel_Factory implements Factory<ExchangeListViewModel> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  /**
   * Sixth constructor argument; swapping it with the destination provider would still compile but
   * would exchange the two currencies.
   */
  private final Provider<DvCurrency> dvCurrencySourceProvider;

  /**
   * Seventh constructor argument, fed by the destination binding of ExchangeListViewModelModule.
   */
  private final Provider<DvCurrency> dvCurrencyDestinationProvider;

  /**
   * Header flag as a boxed Boolean; newExchangeListViewModel receives the same value as a
   * primitive.
   */
  private final Provider<Boolean> showHeaderProvider;

  public ExchangeListViewModel_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<DvCurrency> dvCurrencySourceProvider,
      Provider<DvCurrency> dvCurrencyDestinationProvider,
      Provider<Boolean> showHeaderProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.dvCurrencySourceProvider = dvCurrencySourceProvider;
    this.dvCurrencyDestinationProvider = dvCurrencyDestinationProvider;
    this.showHeaderProvider = showHeaderProvider;
  }

  @Override
  public ExchangeListViewModel get() {
    // No instance is cached, so every call builds a new ExchangeListViewModel.
    return provideInstance(userUseCasesProvider, balanceRepositoryProvider, exchangeUseCasesProvider, configUseCasesProvider, streamRatingUseCasesProvider, dvCurrencySourceProvider, dvCurrencyDestinationProvider, showHeaderProvider);
  }

  public static ExchangeListViewModel provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<DvCurrency> dvCurrencySourceProvider,
      Provider<DvCurrency> dvCurrencyDestinationProvider,
      Provider<Boolean> showHeaderProvider) {
    // The arguments are resolved left to right in constructor order, starting with the user use
    // cases and ending with the header flag.
    return new ExchangeListViewModel(userUseCasesProvider.get(), balanceRepositoryProvider.get(), exchangeUseCasesProvider.get(), configUseCasesProvider.get(), streamRatingUseCasesProvider.get(), dvCurrencySourceProvider.get(), dvCurrencyDestinationProvider.get(), showHeaderProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ExchangeListViewModel_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<DvCurrency> dvCurrencySourceProvider,
      Provider<DvCurrency> dvCurrencyDestinationProvider,
      Provider<Boolean> showHeaderProvider) {
    return new ExchangeListViewModel_Factory(userUseCasesProvider, balanceRepositoryProvider, exchangeUseCasesProvider, configUseCasesProvider, streamRatingUseCasesProvider, dvCurrencySourceProvider, dvCurrencyDestinationProvider, showHeaderProvider);
  }

  /**
   * For callers that already hold the values, so no providers are involved and the header flag is
   * passed as a primitive boolean.
   */
  public static ExchangeListViewModel newExchangeListViewModel(IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, IExchangeUseCases exchangeUseCases,
      IConfigUseCases configUseCases, IStreamRatingUseCases streamRatingUseCases,
      DvCurrency dvCurrencySource, DvCurrency dvCurrencyDestination, boolean showHeader) {
    return new ExchangeListViewModel(userUseCases, balanceRepository, exchangeUseCases, configUseCases, streamRatingUseCases, dvCurrencySource, dvCurrencyDestination, showHeader);
  }
}
