/*
 * Dagger factory for DeviceTrackerDataSourceImpl over an IPreferenceDataSource. get delegates to
 * provideInstance, create wraps the provider, and newDeviceTrackerDataSourceImpl takes the
 * preference source directly.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;
import drug.vokrug.prefs.data.IPreferenceDataSource;
import javax.inject.Provider;

public final class DeviceTrackerDataSourceImpl_Factory implements Factory<DeviceTrackerDataSourceImpl> {
  private final Provider<IPreferenceDataSource> preferencesDataSourceProvider;

  public DeviceTrackerDataSourceImpl_Factory(Provider<IPreferenceDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public DeviceTrackerDataSourceImpl get() {
    return provideInstance(preferencesDataSourceProvider);
  }

  public static DeviceTrackerDataSourceImpl provideInstance(Provider<IPreferenceDataSource> preferencesDataSourceProvider) {
    // Each call asks the provider again and returns a new data source, so the stored preferences
    // are shared only if the provider returns the same IPreferenceDataSource.
    return new DeviceTrackerDataSourceImpl(preferencesDataSourceProvider.get());
  }

  public static DeviceTrackerDataSourceImpl_Factory create(Provider<IPreferenceDataSource> preferencesDataSourceProvider) {
    return new DeviceTrackerDataSourceImpl_Factory(preferencesDataSourceProvider);
  }

  public static DeviceTrackerDataSourceImpl newDeviceTrackerDataSourceImpl(IPreferenceDataSource preferencesDataSource) {
    return new DeviceTrackerDataSourceImpl(preferencesDataSource);
  }
}
