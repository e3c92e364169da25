/*
 * Creates ExchangeMainViewModel instances, whose only dependency is IStreamRatingUseCases. get
 * resolves the provider and calls the constructor each time, so no instance is shared. create
 * wraps a provider, and newExchangeMainViewModel takes a value that is already resolved.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;

import drug.vokrug.videostreams.IStreamRatingUseCases;

import javax.inject.Provider;

public final class ExchangeMainViewModel_Factory implements Factory<ExchangeMainViewModel> {
  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  public ExchangeMainViewModel_Factory(
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
  }

  @Override
  public ExchangeMainViewModel get() {
    return provideInstance(streamRatingUseCasesProvider);
  }

  public static ExchangeMainViewModel provideInstance(
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    // The use-case provider is queried on every call, so any sharing of the use cases comes from
    // that provider's binding, not from this factory.
    return new ExchangeMainViewModel(streamRatingUseCasesProvider.get());
  }

  public static ExchangeMainViewModel_Factory create(
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    return new ExchangeMainViewModel_Factory(streamRatingUseCasesProvider);
  }

  public static ExchangeMainViewModel newExchangeMainViewModel(
      IStreamRatingUseCases streamRatingUseCases) {
    return new ExchangeMainViewModel(streamRatingUseCases);
  }
}
