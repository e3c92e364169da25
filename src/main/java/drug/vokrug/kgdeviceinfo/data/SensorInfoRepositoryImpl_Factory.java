/*
 * Dagger factory for SensorInfoRepositoryImpl over an ISensorInfoDataSource. get delegates to
 * provideInstance, create wraps the provider, and newSensorInfoRepositoryImpl takes the data
 * source directly.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource;
import javax.inject.Provider;

public final class SensorInfoRepositoryImpl_Factory implements Factory<SensorInfoRepositoryImpl> {
  private final Provider<ISensorInfoDataSource> sensorInfoDataSourceProvider;

  public SensorInfoRepositoryImpl_Factory(Provider<ISensorInfoDataSource> sensorInfoDataSourceProvider) {
    this.sensorInfoDataSourceProvider = sensorInfoDataSourceProvider;
  }

  @Override
  public SensorInfoRepositoryImpl get() {
    return provideInstance(sensorInfoDataSourceProvider);
  }

  public static SensorInfoRepositoryImpl provideInstance(Provider<ISensorInfoDataSource> sensorInfoDataSourceProvider) {
    // Each call asks the provider again and returns a new repository; whether the sensor source is
    // shared depends on the provider.
    return new SensorInfoRepositoryImpl(sensorInfoDataSourceProvider.get());
  }

  public static SensorInfoRepositoryImpl_Factory create(Provider<ISensorInfoDataSource> sensorInfoDataSourceProvider) {
    return new SensorInfoRepositoryImpl_Factory(sensorInfoDataSourceProvider);
  }

  public static SensorInfoRepositoryImpl newSensorInfoRepositoryImpl(ISensorInfoDataSource sensorInfoDataSource) {
    return new SensorInfoRepositoryImpl(sensorInfoDataSource);
  }
}
