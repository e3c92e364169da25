/*
 * Assembles a GeoSearchUseCasesImpl from five dependencies: user use cases, preferences, the geo
 * search repository, config use cases and an Android Context. The providers are stored once at
 * construction, and create is a static form of that constructor. Each get() routes through
 * provideInstance, which resolves all five providers in constructor order and builds a new
 * instance. newGeoSearchUseCasesImpl builds one from values the caller has already resolved.
 */
package drug.vokrug.activity.material.main.geosearch.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class GeoSearchUseCasesImpl_Factory implements Factory<GeoSearchUseCasesImpl> {
  private final Provider<UserUseCases> userUserUseCasesProvider;

  private final Provider<IPrefsUseCases> preferencesRepositoryProvider;

  /**
   * This field is typed to the IGeoSearchRepository interface, not GeoSearchRepositoryImpl. Which
   * implementation arrives depends on the binding that supplies this provider.
   */
  private final Provider<IGeoSearchRepository> geoSearchRepositoryProvider;

  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GeoSearchUseCasesImpl_Factory(Provider<UserUseCases> userUserUseCasesProvider,
      Provider<IPrefsUseCases> preferencesRepositoryProvider,
      Provider<IGeoSearchRepository> geoSearchRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider, Provider<Context> contextProvider) {
    this.userUserUseCasesProvider = userUserUseCasesProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.geoSearchRepositoryProvider = geoSearchRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoSearchUseCasesImpl get() {
    return provideInstance(userUserUseCasesProvider, preferencesRepositoryProvider, geoSearchRepositoryProvider, configRepositoryProvider, contextProvider);
  }

  public static GeoSearchUseCasesImpl provideInstance(
      Provider<UserUseCases> userUserUseCasesProvider,
      Provider<IPrefsUseCases> preferencesRepositoryProvider,
      Provider<IGeoSearchRepository> geoSearchRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider, Provider<Context> contextProvider) {
    // Arguments are evaluated left to right, so the user use cases are obtained first and the
    // context last. If a provider throws, construction stops before the later providers are asked.
    return new GeoSearchUseCasesImpl(userUserUseCasesProvider.get(), preferencesRepositoryProvider.get(), geoSearchRepositoryProvider.get(), configRepositoryProvider.get(), contextProvider.get());
  }

  public static GeoSearchUseCasesImpl_Factory create(
      Provider<UserUseCases> userUserUseCasesProvider,
      Provider<IPrefsUseCases> preferencesRepositoryProvider,
      Provider<IGeoSearchRepository> geoSearchRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider, Provider<Context> contextProvider) {
    return new GeoSearchUseCasesImpl_Factory(userUserUseCasesProvider, preferencesRepositoryProvider, geoSearchRepositoryProvider, configRepositoryProvider, contextProvider);
  }

  public static GeoSearchUseCasesImpl newGeoSearchUseCasesImpl(UserUseCases userUserUseCases,
      IPrefsUseCases preferencesRepository, IGeoSearchRepository geoSearchRepository,
      IConfigUseCases configRepository, Context context) {
    // No provider is involved here. The caller's values are passed straight to the constructor,
    // with no null checks in this class.
    return new GeoSearchUseCasesImpl(userUserUseCases, preferencesRepository, geoSearchRepository, configRepository, context);
  }
}
