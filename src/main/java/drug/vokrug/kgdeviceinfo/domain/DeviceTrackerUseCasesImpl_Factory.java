/*
 * Builds DeviceTrackerUseCasesImpl objects for Dagger from five providers: config use cases,
 * device tracker repository, sensor info repository, APK info repository and user use cases. The
 * factory stores the providers when it is constructed. Each get() call goes through
 * provideInstance, which takes one value from each provider and passes them to a new
 * DeviceTrackerUseCasesImpl. create() only wraps the providers without resolving them.
 * newDeviceTrackerUseCasesImpl takes dependencies that are already resolved and skips providers
 * entirely.
 */
package drug.vokrug.kgdeviceinfo.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class DeviceTrackerUseCasesImpl_Factory implements Factory<DeviceTrackerUseCasesImpl> {
  /**
   * The providers are held unresolved, so no dependency is fetched until get() or provideInstance
   * runs.
   */
  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<IDeviceTrackerRepository> deviceTrackerRepositoryProvider;

  private final Provider<ISensorInfoRepository> sensorRepositoryProvider;

  private final Provider<IApkInfoRepository> apkInfoRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public DeviceTrackerUseCasesImpl_Factory(
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IDeviceTrackerRepository> deviceTrackerRepositoryProvider,
      Provider<ISensorInfoRepository> sensorRepositoryProvider,
      Provider<IApkInfoRepository> apkInfoRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.deviceTrackerRepositoryProvider = deviceTrackerRepositoryProvider;
    this.sensorRepositoryProvider = sensorRepositoryProvider;
    this.apkInfoRepositoryProvider = apkInfoRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public DeviceTrackerUseCasesImpl get() {
    return provideInstance(
        configRepositoryProvider,
        deviceTrackerRepositoryProvider,
        sensorRepositoryProvider,
        apkInfoRepositoryProvider,
        userUseCasesProvider);
  }

  /**
   * Resolves every provider exactly once, in the order of the DeviceTrackerUseCasesImpl
   * constructor parameters. The five types all differ, so putting an argument in the wrong slot
   * fails to compile rather than wiring the wrong dependency.
   */
  public static DeviceTrackerUseCasesImpl provideInstance(
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IDeviceTrackerRepository> deviceTrackerRepositoryProvider,
      Provider<ISensorInfoRepository> sensorRepositoryProvider,
      Provider<IApkInfoRepository> apkInfoRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new DeviceTrackerUseCasesImpl(
        configRepositoryProvider.get(),
        deviceTrackerRepositoryProvider.get(),
        sensorRepositoryProvider.get(),
        apkInfoRepositoryProvider.get(),
        userUseCasesProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static DeviceTrackerUseCasesImpl_Factory create(
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IDeviceTrackerRepository> deviceTrackerRepositoryProvider,
      Provider<ISensorInfoRepository> sensorRepositoryProvider,
      Provider<IApkInfoRepository> apkInfoRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new DeviceTrackerUseCasesImpl_Factory(
        configRepositoryProvider,
        deviceTrackerRepositoryProvider,
        sensorRepositoryProvider,
        apkInfoRepositoryProvider,
        userUseCasesProvider);
  }

  /**
   * Calls the constructor directly with dependencies already in hand, so no provider lookup takes
   * place.
   */
  public static DeviceTrackerUseCasesImpl newDeviceTrackerUseCasesImpl(
      IConfigUseCases configRepository, IDeviceTrackerRepository deviceTrackerRepository,
      ISensorInfoRepository sensorRepository, IApkInfoRepository apkInfoRepository,
      IUserUseCases userUseCases) {
    return new DeviceTrackerUseCasesImpl(
        configRepository,
        deviceTrackerRepository,
        sensorRepository,
        apkInfoRepository,
        userUseCases);
  }
}
