/*
 * Builds GameInstalledDelegate instances from four providers: config use cases, a token string, a
 * balance repository and games use cases. Storing the providers defers resolution. get hands them
 * to provideInstance, which calls each provider's get once, left to right, and gives the results
 * to a fresh delegate. newGameInstalledDelegate skips providers entirely, for callers that already
 * hold the dependencies.
 */
package drug.vokrug.notifications.inapp.presentation.delegates;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;

import javax.inject.Provider;

public final class GameInstalledDelegate_Factory implements Factory<GameInstalledDelegate> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<String> kamaTokenProvider;

  /**
   * This balance repository provider is the only dependency here that the balance delegate factory
   * does not take.
   */
  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  public GameInstalledDelegate_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<String> kamaTokenProvider, Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.kamaTokenProvider = kamaTokenProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
  }

  @Override
  public GameInstalledDelegate get() {
    return provideInstance(configUseCasesProvider, kamaTokenProvider, balanceRepositoryProvider, gamesUseCasesProvider);
  }

  public static GameInstalledDelegate provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider, Provider<String> kamaTokenProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider) {
    // Arguments are positional, so their order must match the delegate constructor's parameter
    // order. Every call yields a new delegate.
    return new GameInstalledDelegate(configUseCasesProvider.get(), kamaTokenProvider.get(), balanceRepositoryProvider.get(), gamesUseCasesProvider.get());
  }

  public static GameInstalledDelegate_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider, Provider<String> kamaTokenProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider) {
    return new GameInstalledDelegate_Factory(configUseCasesProvider, kamaTokenProvider, balanceRepositoryProvider, gamesUseCasesProvider);
  }

  /**
   * No provider lookup happens here, so the caller owns the lifetimes of the objects passed in.
   */
  public static GameInstalledDelegate newGameInstalledDelegate(IConfigUseCases configUseCases,
      String kamaToken, IBalanceRepository balanceRepository, IGamesUseCases gamesUseCases) {
    return new GameInstalledDelegate(configUseCases, kamaToken, balanceRepository, gamesUseCases);
  }
}
