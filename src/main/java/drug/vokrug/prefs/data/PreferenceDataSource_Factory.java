/*
 * Supplies PreferenceDataSource objects for Dagger. Each get call resolves the Android Context
 * from its provider and passes it to the constructor, and nothing is cached.
 */
package drug.vokrug.prefs.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceDataSource_Factory implements Factory<PreferenceDataSource> {
  private final Provider<Context> contextProvider;

  public PreferenceDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDataSource get() {
    return provideInstance(contextProvider);
  }

  public static PreferenceDataSource provideInstance(Provider<Context> contextProvider) {
    // The Context is read only when an instance is built, not when the factory is created.
    return new PreferenceDataSource(contextProvider.get());
  }

  public static PreferenceDataSource_Factory create(Provider<Context> contextProvider) {
    return new PreferenceDataSource_Factory(contextProvider);
  }

  /** Proxies {@link PreferenceDataSource#PreferenceDataSource(Context)}. */
  public static PreferenceDataSource newPreferenceDataSource(Context context) {
    return new PreferenceDataSource(context);
  }
}
