/*
 * Dagger factory for DeviceTrackerRepositoryImpl, which needs a device-info source and a tracker
 * source. get delegates to provideInstance, create stores both providers, and
 * newDeviceTrackerRepositoryImpl takes both dependencies directly.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import javax.inject.Provider;

public final class DeviceTrackerRepositoryImpl_Factory
    implements Factory<DeviceTrackerRepositoryImpl> {
  private final Provider<IDeviceInfoDataSource> deviceInfoDataSourceProvider;

  /**
   * Despite its name, this provider supplies an IDeviceTrackerDataSource, not a preference source.
   */
  private final Provider<IDeviceTrackerDataSource> preferencesDataSourceProvider;

  public DeviceTrackerRepositoryImpl_Factory(
      Provider<IDeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<IDeviceTrackerDataSource> preferencesDataSourceProvider) {
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public DeviceTrackerRepositoryImpl get() {
    return provideInstance(deviceInfoDataSourceProvider, preferencesDataSourceProvider);
  }

  public static DeviceTrackerRepositoryImpl provideInstance(
      Provider<IDeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<IDeviceTrackerDataSource> preferencesDataSourceProvider) {
    // Both providers are asked on every call. The order is fixed: the device-info source comes
    // first and the tracker source second.
    return new DeviceTrackerRepositoryImpl(
        deviceInfoDataSourceProvider.get(), preferencesDataSourceProvider.get());
  }

  public static DeviceTrackerRepositoryImpl_Factory create(
      Provider<IDeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<IDeviceTrackerDataSource> preferencesDataSourceProvider) {
    return new DeviceTrackerRepositoryImpl_Factory(
        deviceInfoDataSourceProvider, preferencesDataSourceProvider);
  }

  public static DeviceTrackerRepositoryImpl newDeviceTrackerRepositoryImpl(
      IDeviceInfoDataSource deviceInfoDataSource, IDeviceTrackerDataSource preferencesDataSource) {
    return new DeviceTrackerRepositoryImpl(deviceInfoDataSource, preferencesDataSource);
  }
}
