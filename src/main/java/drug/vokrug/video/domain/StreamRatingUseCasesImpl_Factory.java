package drug.vokrug.video.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.data.StreamRatingRepository;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

/**
 * Builds StreamRatingUseCasesImpl by constructor injection from five dependencies: stream use
 * cases, exchange use cases, user use cases, the concrete StreamRatingRepository and a balance
 * repository. create() stores the providers without resolving them. Each get() calls
 * provideInstance, which queries every provider and constructs a new instance, and nothing is
 * cached between calls. newStreamRatingUseCasesImpl performs the same construction directly from
 * dependencies that are already resolved.
 */
public final class StreamRatingUseCasesImpl_Factory implements Factory<StreamRatingUseCasesImpl> {
  private final Provider<IVideoStreamUseCases> streamUsesCasesProvider;

  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  /**
   * This is the concrete StreamRatingRepository, not an interface, so the graph must be able to
   * supply that exact class.
   */
  private final Provider<StreamRatingRepository> repositoryProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public StreamRatingUseCasesImpl_Factory(Provider<IVideoStreamUseCases> streamUsesCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<StreamRatingRepository> repositoryProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.streamUsesCasesProvider = streamUsesCasesProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public StreamRatingUseCasesImpl get() {
    return provideInstance(streamUsesCasesProvider, exchangeUseCasesProvider, userUseCasesProvider, repositoryProvider, balanceRepositoryProvider);
  }

  public static StreamRatingUseCasesImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUsesCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<StreamRatingRepository> repositoryProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // The providers are resolved left to right in the constructor's order: stream use cases,
    // exchange, user, rating repository, then balance repository. If one throws, the providers
    // after it are never queried.
    return new StreamRatingUseCasesImpl(streamUsesCasesProvider.get(), exchangeUseCasesProvider.get(), userUseCasesProvider.get(), repositoryProvider.get(), balanceRepositoryProvider.get());
  }

  public static StreamRatingUseCasesImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUsesCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<StreamRatingRepository> repositoryProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // The same provider objects are kept for the factory's lifetime and queried again on each
    // get().
    return new StreamRatingUseCasesImpl_Factory(streamUsesCasesProvider, exchangeUseCasesProvider, userUseCasesProvider, repositoryProvider, balanceRepositoryProvider);
  }

  public static StreamRatingUseCasesImpl newStreamRatingUseCasesImpl(
      IVideoStreamUseCases streamUsesCases, IExchangeUseCases exchangeUseCases,
      IUserUseCases userUseCases, StreamRatingRepository repository,
      IBalanceRepository balanceRepository) {
    // The arguments must stay in this order; swapping two values of different types would not
    // compile against the constructor.
    return new StreamRatingUseCasesImpl(streamUsesCases, exchangeUseCases, userUseCases, repository, balanceRepository);
  }
}
