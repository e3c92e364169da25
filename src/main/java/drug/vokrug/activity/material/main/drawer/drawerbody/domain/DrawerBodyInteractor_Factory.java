/*
 * Dagger factory for DrawerBodyInteractor. It holds a provider for each of its five dependencies,
 * and get() resolves every provider on each call, so each call builds a new interactor from
 * whatever those providers return at that moment. The static create method wraps the providers in
 * a factory, and newDrawerBodyInteractor constructs the interactor directly from dependencies that
 * are already resolved.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class DrawerBodyInteractor_Factory implements Factory<DrawerBodyInteractor> {
  /**
   * Each provider is stored unresolved so that resolution is deferred until get() is called.
   */
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public DrawerBodyInteractor_Factory(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public DrawerBodyInteractor get() {
    return provideInstance(configUseCasesProvider, prefsUseCasesProvider, gamesUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  public static DrawerBodyInteractor provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // The providers are resolved in constructor-parameter order (config, prefs, games, user,
    // balance), and the results are passed positionally to the constructor, so this order must
    // match the constructor's signature.
    return new DrawerBodyInteractor(configUseCasesProvider.get(), prefsUseCasesProvider.get(), gamesUseCasesProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get());
  }

  public static DrawerBodyInteractor_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new DrawerBodyInteractor_Factory(configUseCasesProvider, prefsUseCasesProvider, gamesUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold the five dependencies.
   */
  public static DrawerBodyInteractor newDrawerBodyInteractor(IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases, IGamesUseCases gamesUseCases, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository) {
    return new DrawerBodyInteractor(configUseCases, prefsUseCases, gamesUseCases, userUseCases, balanceRepository);
  }
}
