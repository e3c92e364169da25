/*
 * Supplies ThemesUseCases built from a preferences use case and a configuration use case, each
 * taken from its own provider. get goes through provideInstance, which resolves the preferences
 * provider before the config provider and passes both to the constructor. newThemesUseCases takes
 * the two values directly.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class ThemesUseCases_Factory implements Factory<ThemesUseCases> {
  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ThemesUseCases_Factory(
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ThemesUseCases get() {
    return provideInstance(prefsUseCasesProvider, configUseCasesProvider);
  }

  public static ThemesUseCases provideInstance(
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Both providers are resolved on every call and nothing is cached, so each ThemesUseCases
    // receives whatever the providers return at that moment.
    return new ThemesUseCases(
        prefsUseCasesProvider.get(),
        configUseCasesProvider.get());
  }

  public static ThemesUseCases_Factory create(
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Returns a new factory on each call, holding the given providers.
    return new ThemesUseCases_Factory(
        prefsUseCasesProvider,
        configUseCasesProvider);
  }

  public static ThemesUseCases newThemesUseCases(
      IPrefsUseCases prefsUseCases, IConfigUseCases configUseCases) {
    return new ThemesUseCases(
        prefsUseCases,
        configUseCases);
  }
}
