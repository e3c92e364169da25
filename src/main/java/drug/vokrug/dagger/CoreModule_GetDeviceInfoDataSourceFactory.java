/*
 * Supplies IDeviceInfoDataSource by giving a DeviceInfoDataSourceImpl to
 * CoreModule.getDeviceInfoDataSource. The chain is get, then provideInstance, which takes the
 * implementation from the provider, then proxyGetDeviceInfoDataSource, which calls the module and
 * checks the result. All three steps run on every get; no value is stored.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.kgdeviceinfo.data.DeviceInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import javax.inject.Provider;

public final class CoreModule_GetDeviceInfoDataSourceFactory implements Factory<IDeviceInfoDataSource> {
  /**
   * The module whose getDeviceInfoDataSource method decides which object is handed out; it is
   * fixed at construction.
   */
  private final CoreModule module;

  private final Provider<DeviceInfoDataSourceImpl> deviceInfoDataSourceImplProvider;

  public CoreModule_GetDeviceInfoDataSourceFactory(CoreModule module, Provider<DeviceInfoDataSourceImpl> deviceInfoDataSourceImplProvider) {
    this.module = module;
    this.deviceInfoDataSourceImplProvider = deviceInfoDataSourceImplProvider;
  }

  @Override
  public IDeviceInfoDataSource get() {
    return provideInstance(module, deviceInfoDataSourceImplProvider);
  }

  public static IDeviceInfoDataSource provideInstance(CoreModule module, Provider<DeviceInfoDataSourceImpl> deviceInfoDataSourceImplProvider) {
    return proxyGetDeviceInfoDataSource(module, deviceInfoDataSourceImplProvider.get());
  }

  public static CoreModule_GetDeviceInfoDataSourceFactory create(CoreModule module, Provider<DeviceInfoDataSourceImpl> deviceInfoDataSourceImplProvider) {
    return new CoreModule_GetDeviceInfoDataSourceFactory(module, deviceInfoDataSourceImplProvider);
  }

  public static IDeviceInfoDataSource proxyGetDeviceInfoDataSource(CoreModule instance, DeviceInfoDataSourceImpl deviceInfoDataSourceImpl) {
    // When the module method returns null, this throws NullPointerException with the message below
    // rather than passing null on to the caller of get.
    return Preconditions.checkNotNull(
        instance.getDeviceInfoDataSource(deviceInfoDataSourceImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
