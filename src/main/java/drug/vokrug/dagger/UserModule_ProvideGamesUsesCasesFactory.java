/*
 * Binds IGamesUseCases through UserModule.provideGamesUsesCases, feeding it the GamesUseCasesImpl
 * that the held provider returns. get hands its two fields to the static provideInstance, which
 * resolves the dependency and goes through the null-checking proxy. create is a static constructor
 * that builds the factory from the same two inputs.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.system.games.domain.GamesUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideGamesUsesCasesFactory implements Factory<IGamesUseCases> {
  private final UserModule module;

  private final Provider<GamesUseCasesImpl> gamesUseCasesProvider;

  public UserModule_ProvideGamesUsesCasesFactory(
      UserModule module, Provider<GamesUseCasesImpl> gamesUseCasesProvider) {
    this.module = module;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
  }

  @Override
  public IGamesUseCases get() {
    // Nothing is stored between calls, so any reuse of an instance depends on what the provider
    // returns.
    return provideInstance(module, gamesUseCasesProvider);
  }

  public static IGamesUseCases provideInstance(
      UserModule module, Provider<GamesUseCasesImpl> gamesUseCasesProvider) {
    return proxyProvideGamesUsesCases(module, gamesUseCasesProvider.get());
  }

  public static UserModule_ProvideGamesUsesCasesFactory create(
      UserModule module, Provider<GamesUseCasesImpl> gamesUseCasesProvider) {
    return new UserModule_ProvideGamesUsesCasesFactory(module, gamesUseCasesProvider);
  }

  public static IGamesUseCases proxyProvideGamesUsesCases(
      UserModule instance, GamesUseCasesImpl gamesUseCases) {
    // The module's result must be non-null; otherwise checkNotNull throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideGamesUsesCases(gamesUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
