/*
 * Builds ExchangeUseCases instances for Dagger from six providers: the exchange repository, common
 * navigator, user use cases, balance repository, config use cases and account use cases. get()
 * forwards all six providers to provideInstance, which resolves each one and passes the results to
 * the constructor in that fixed order. create() wraps the providers in a factory, and
 * newExchangeUseCases builds directly from already-resolved dependencies.
 */
package drug.vokrug.activity.exchange.domain;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ExchangeUseCases_Factory implements Factory<ExchangeUseCases> {
  /**
   * The six providers are kept unresolved so that nothing is looked up until an instance is
   * actually requested.
   */
  private final Provider<IExchangeRepository> repositoryProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  public ExchangeUseCases_Factory(Provider<IExchangeRepository> repositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAccountUseCases> accountUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
  }

  @Override
  public ExchangeUseCases get() {
    // Every get() goes through provideInstance, so each call builds a fresh ExchangeUseCases
    // unless the providers themselves return shared objects.
    return provideInstance(repositoryProvider, commonNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider, configUseCasesProvider, accountUseCasesProvider);
  }

  public static ExchangeUseCases provideInstance(
      Provider<IExchangeRepository> repositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAccountUseCases> accountUseCasesProvider) {
    // Java evaluates arguments left to right, so the repository is resolved first and account use
    // cases last. A provider that throws stops construction before any later provider is touched.
    return new ExchangeUseCases(repositoryProvider.get(), commonNavigatorProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), configUseCasesProvider.get(), accountUseCasesProvider.get());
  }

  public static ExchangeUseCases_Factory create(
      Provider<IExchangeRepository> repositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAccountUseCases> accountUseCasesProvider) {
    // The argument order must match the constructor's parameter order. Several parameters are
    // separate provider types, so a swap would not compile, but the order still has to stay in
    // step with provideInstance.
    return new ExchangeUseCases_Factory(repositoryProvider, commonNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider, configUseCasesProvider, accountUseCasesProvider);
  }

  /**
   * Takes resolved dependencies in the same order as the constructor, for callers that build the
   * use cases without providers.
   */
  public static ExchangeUseCases newExchangeUseCases(IExchangeRepository repository,
      ICommonNavigator commonNavigator, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, IConfigUseCases configUseCases,
      IAccountUseCases accountUseCases) {
    return new ExchangeUseCases(repository, commonNavigator, userUseCases, balanceRepository, configUseCases, accountUseCases);
  }
}
