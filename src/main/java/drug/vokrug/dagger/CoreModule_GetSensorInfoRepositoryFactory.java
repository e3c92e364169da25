/*
 * Supplies ISensorInfoRepository by passing the SensorInfoRepositoryImpl from
 * sensorInfoRepositoryImplProvider to CoreModule.getSensorInfoRepository. get runs provideInstance
 * and then proxyGetSensorInfoRepository, fetching anew each time. The factory therefore returns
 * whatever the provider and module give on that call.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.kgdeviceinfo.data.SensorInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import javax.inject.Provider;

public final class CoreModule_GetSensorInfoRepositoryFactory implements Factory<ISensorInfoRepository> {
  private final CoreModule module;

  private final Provider<SensorInfoRepositoryImpl> sensorInfoRepositoryImplProvider;

  public CoreModule_GetSensorInfoRepositoryFactory(CoreModule module, Provider<SensorInfoRepositoryImpl> sensorInfoRepositoryImplProvider) {
    this.module = module;
    this.sensorInfoRepositoryImplProvider = sensorInfoRepositoryImplProvider;
  }

  @Override
  public ISensorInfoRepository get() {
    return provideInstance(module, sensorInfoRepositoryImplProvider);
  }

  /**
   * Static, so it can be called without a factory instance; it still passes through the null check
   * below.
   */
  public static ISensorInfoRepository provideInstance(CoreModule module, Provider<SensorInfoRepositoryImpl> sensorInfoRepositoryImplProvider) {
    return proxyGetSensorInfoRepository(module, sensorInfoRepositoryImplProvider.get());
  }

  public static CoreModule_GetSensorInfoRepositoryFactory create(CoreModule module, Provider<SensorInfoRepositoryImpl> sensorInfoRepositoryImplProvider) {
    return new CoreModule_GetSensorInfoRepositoryFactory(module, sensorInfoRepositoryImplProvider);
  }

  public static ISensorInfoRepository proxyGetSensorInfoRepository(CoreModule instance, SensorInfoRepositoryImpl sensorInfoRepositoryImpl) {
    // Null from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.getSensorInfoRepository(sensorInfoRepositoryImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
