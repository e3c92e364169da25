/*
 * Supplies IDeviceInfoUseCases by passing a DeviceInfo to CoreModule.getDeviceInfoUseCases. get
 * leads to provideInstance, which takes one DeviceInfo from the provider per call. The proxy
 * method then calls the module and checks the result; nothing is cached here.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.system.IDeviceInfoUseCases;
import javax.inject.Provider;

public final class CoreModule_GetDeviceInfoUseCasesFactory implements Factory<IDeviceInfoUseCases> {
  private final CoreModule module;

  /**
   * Yields the DeviceInfo that the module method receives as its argument.
   */
  private final Provider<DeviceInfo> deviceInfoUseCasesProvider;

  public CoreModule_GetDeviceInfoUseCasesFactory(CoreModule module, Provider<DeviceInfo> deviceInfoUseCasesProvider) {
    this.module = module;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
  }

  @Override
  public IDeviceInfoUseCases get() {
    return provideInstance(module, deviceInfoUseCasesProvider);
  }

  public static IDeviceInfoUseCases provideInstance(CoreModule module, Provider<DeviceInfo> deviceInfoUseCasesProvider) {
    return proxyGetDeviceInfoUseCases(module, deviceInfoUseCasesProvider.get());
  }

  public static CoreModule_GetDeviceInfoUseCasesFactory create(CoreModule module, Provider<DeviceInfo> deviceInfoUseCasesProvider) {
    return new CoreModule_GetDeviceInfoUseCasesFactory(module, deviceInfoUseCasesProvider);
  }

  public static IDeviceInfoUseCases proxyGetDeviceInfoUseCases(CoreModule instance, DeviceInfo deviceInfoUseCases) {
    // A null from the module method raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.getDeviceInfoUseCases(deviceInfoUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
