/*
 * Creates PrefsRepository objects for Dagger. get takes an IPreferenceDataSource from the stored
 * provider. create wraps a provider in a new factory, while newPrefsRepository takes a data source
 * that is already resolved.
 */
package drug.vokrug.prefs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsRepository_Factory implements Factory<PrefsRepository> {
  private final Provider<IPreferenceDataSource> preferenceDataSourceProvider;

  public PrefsRepository_Factory(
      Provider<IPreferenceDataSource> preferenceDataSourceProvider) {
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public PrefsRepository get() {
    return provideInstance(preferenceDataSourceProvider);
  }

  public static PrefsRepository provideInstance(
      Provider<IPreferenceDataSource> preferenceDataSourceProvider) {
    // Nothing here keeps the result, so each call constructs a new repository around whatever the
    // provider returns.
    return new PrefsRepository(preferenceDataSourceProvider.get());
  }

  public static PrefsRepository_Factory create(
      Provider<IPreferenceDataSource> preferenceDataSourceProvider) {
    return new PrefsRepository_Factory(preferenceDataSourceProvider);
  }

  /** Proxies {@link PrefsRepository#PrefsRepository(IPreferenceDataSource)}. */
  public static PrefsRepository newPrefsRepository(
      IPreferenceDataSource preferenceDataSource) {
    return new PrefsRepository(preferenceDataSource);
  }
}
