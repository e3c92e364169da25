/*
 * Dagger factory for AllGamesProvider, which needs no dependencies. create() always returns the
 * one shared factory, while get(), provideInstance() and newAllGamesProvider() each build a fresh
 * AllGamesProvider.
 */
package drug.vokrug.system.games.domain;

import dagger.internal.Factory;

public final class AllGamesProvider_Factory implements Factory<AllGamesProvider> {
  private static final AllGamesProvider_Factory INSTANCE = new AllGamesProvider_Factory();

  @Override
  public AllGamesProvider get() {
    return provideInstance();
  }

  public static AllGamesProvider provideInstance() {
    return new AllGamesProvider();
  }

  public static AllGamesProvider_Factory create() {
    return INSTANCE;
  }

  public static AllGamesProvider newAllGamesProvider() {
    return new AllGamesProvider();
  }
}
