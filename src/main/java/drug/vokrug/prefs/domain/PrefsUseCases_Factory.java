/*
 * Builds PrefsUseCases for Dagger from an IPrefsRepository. The repository is drawn from its
 * provider on each get call, and nothing is kept between calls.
 */
package drug.vokrug.prefs.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsUseCases_Factory implements Factory<PrefsUseCases> {
  private final Provider<IPrefsRepository> preferenceRepoProvider;

  public PrefsUseCases_Factory(Provider<IPrefsRepository> preferenceRepoProvider) {
    this.preferenceRepoProvider = preferenceRepoProvider;
  }

  @Override
  public PrefsUseCases get() {
    return provideInstance(preferenceRepoProvider);
  }

  public static PrefsUseCases provideInstance(Provider<IPrefsRepository> preferenceRepoProvider) {
    return new PrefsUseCases(preferenceRepoProvider.get());
  }

  public static PrefsUseCases_Factory create(
      Provider<IPrefsRepository> preferenceRepoProvider) {
    return new PrefsUseCases_Factory(preferenceRepoProvider);
  }

  /** Proxies {@link PrefsUseCases#PrefsUseCases(IPrefsRepository)}. */
  public static PrefsUseCases newPrefsUseCases(IPrefsRepository preferenceRepo) {
    // Skips the provider when the repository is already at hand.
    return new PrefsUseCases(preferenceRepo);
  }
}
