/*
 * Dagger factory that builds a MegaChatUseCasesImpl from a preferences use-case provider and a
 * config use-case provider. Each get() call reads both providers and constructs a new instance
 * through provideInstance, so this factory keeps no instance of its own. create wraps the
 * providers in a factory, while newMegaChatUseCasesImpl builds directly from ready values.
 */
package drug.vokrug.messaging.mega;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class MegaChatUseCasesImpl_Factory implements Factory<MegaChatUseCasesImpl> {
  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public MegaChatUseCasesImpl_Factory(Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public MegaChatUseCasesImpl get() {
    return provideInstance(prefsUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Providers are read in constructor order, preferences first, and only when this method runs.
   */
  public static MegaChatUseCasesImpl provideInstance(
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new MegaChatUseCasesImpl(
        prefsUseCasesProvider.get(), 
        configUseCasesProvider.get());
  }

  public static MegaChatUseCasesImpl_Factory create(
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new MegaChatUseCasesImpl_Factory(prefsUseCasesProvider, configUseCasesProvider);
  }

  public static MegaChatUseCasesImpl newMegaChatUseCasesImpl(IPrefsUseCases prefsUseCases,
      IConfigUseCases configUseCases) {
    return new MegaChatUseCasesImpl(prefsUseCases, configUseCases);
  }
}
