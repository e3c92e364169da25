/*
 * Supplies ISensorInfoDataSource from a SensorInfoDataSourceImpl through
 * CoreModule.getSensorInfoDataSource. A call to get reaches provideInstance, which takes one
 * implementation from sensorInfoDataSourceImplProvider and hands it to the proxy method. The proxy
 * calls the module and checks the result, and the whole chain runs on every get.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.kgdeviceinfo.data.SensorInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource;
import javax.inject.Provider;

public final class CoreModule_GetSensorInfoDataSourceFactory implements Factory<ISensorInfoDataSource> {
  private final CoreModule module;

  private final Provider<SensorInfoDataSourceImpl> sensorInfoDataSourceImplProvider;

  public CoreModule_GetSensorInfoDataSourceFactory(CoreModule module, Provider<SensorInfoDataSourceImpl> sensorInfoDataSourceImplProvider) {
    this.module = module;
    this.sensorInfoDataSourceImplProvider = sensorInfoDataSourceImplProvider;
  }

  @Override
  public ISensorInfoDataSource get() {
    return provideInstance(module, sensorInfoDataSourceImplProvider);
  }

  public static ISensorInfoDataSource provideInstance(CoreModule module, Provider<SensorInfoDataSourceImpl> sensorInfoDataSourceImplProvider) {
    return proxyGetSensorInfoDataSource(module, sensorInfoDataSourceImplProvider.get());
  }

  /**
   * Builds the factory from a module and a provider; neither is used until get is called.
   */
  public static CoreModule_GetSensorInfoDataSourceFactory create(CoreModule module, Provider<SensorInfoDataSourceImpl> sensorInfoDataSourceImplProvider) {
    return new CoreModule_GetSensorInfoDataSourceFactory(module, sensorInfoDataSourceImplProvider);
  }

  public static ISensorInfoDataSource proxyGetSensorInfoDataSource(CoreModule instance, SensorInfoDataSourceImpl sensorInfoDataSourceImpl) {
    // A null from getSensorInfoDataSource throws NullPointerException with this message; any other
    // value is returned unchanged.
    return Preconditions.checkNotNull(
        instance.getSensorInfoDataSource(sensorInfoDataSourceImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
