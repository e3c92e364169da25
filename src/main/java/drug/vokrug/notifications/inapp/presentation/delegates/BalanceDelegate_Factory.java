/*
 * Builds BalanceDelegate instances from three injected providers: the config use cases, a token
 * string and the games use cases. The constructor and create only store the providers, and nothing
 * is resolved until get or provideInstance runs. Each of those calls reads every provider once,
 * left to right, and passes the values to a new delegate.
 */
package drug.vokrug.notifications.inapp.presentation.delegates;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;

import javax.inject.Provider;

public final class BalanceDelegate_Factory implements Factory<BalanceDelegate> {
  /**
   * Providers are kept rather than values, so every get call resolves its dependencies again,
   * according to each provider's own scoping.
   */
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<String> kamaTokenProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  public BalanceDelegate_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<String> kamaTokenProvider, Provider<IGamesUseCases> gamesUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.kamaTokenProvider = kamaTokenProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
  }

  @Override
  public BalanceDelegate get() {
    return provideInstance(configUseCasesProvider, kamaTokenProvider, gamesUseCasesProvider);
  }

  public static BalanceDelegate provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider, Provider<String> kamaTokenProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider) {
    // Each call builds a new BalanceDelegate, and dependencies are shared only if a provider
    // itself returns the same object.
    return new BalanceDelegate(configUseCasesProvider.get(), kamaTokenProvider.get(), gamesUseCasesProvider.get());
  }

  public static BalanceDelegate_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider, Provider<String> kamaTokenProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider) {
    return new BalanceDelegate_Factory(configUseCasesProvider, kamaTokenProvider, gamesUseCasesProvider);
  }

  public static BalanceDelegate newBalanceDelegate(IConfigUseCases configUseCases, String kamaToken,
      IGamesUseCases gamesUseCases) {
    return new BalanceDelegate(configUseCases, kamaToken, gamesUseCases);
  }
}
