/*
 * Dagger factory for GamesUseCasesImpl, which combines user use cases and preference use cases.
 * Each get() goes through provideInstance, which resolves both providers at call time and
 * constructs a new GamesUseCasesImpl. newGamesUseCasesImpl does the same with dependencies already
 * in hand.
 */
package drug.vokrug.system.games.domain;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class GamesUseCasesImpl_Factory implements Factory<GamesUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;
  private final Provider<IPrefsUseCases> prefsProvider;

  public GamesUseCasesImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GamesUseCasesImpl get() {
    return provideInstance(userUseCasesProvider, prefsProvider);
  }

  /**
   * Reads the providers in constructor order, user use cases first and then prefs. The results are
   * never cached here, so every call asks both providers again.
   */
  public static GamesUseCasesImpl provideInstance(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    return new GamesUseCasesImpl(userUseCasesProvider.get(), prefsProvider.get());
  }

  public static GamesUseCasesImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    return new GamesUseCasesImpl_Factory(userUseCasesProvider, prefsProvider);
  }

  public static GamesUseCasesImpl newGamesUseCasesImpl(IUserUseCases userUseCases,
      IPrefsUseCases prefs) {
    return new GamesUseCasesImpl(userUseCases, prefs);
  }
}
