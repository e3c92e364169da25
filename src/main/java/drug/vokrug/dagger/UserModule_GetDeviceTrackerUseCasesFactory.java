/*
 * Provides IDeviceTrackerUseCases: each request fetches a DeviceTrackerUseCasesImpl through
 * trackerUseCasesProvider, UserModule.getDeviceTrackerUseCases maps it to the interface, and a
 * null from the module stops with a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.kgdeviceinfo.domain.DeviceTrackerUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_GetDeviceTrackerUseCasesFactory
    implements Factory<IDeviceTrackerUseCases> {
  private final UserModule module;

  /**
   * Only a handle to the implementation; nothing is resolved in the constructor.
   */
  private final Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider;

  public UserModule_GetDeviceTrackerUseCasesFactory(
      UserModule module, Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    this.module = module;
    this.trackerUseCasesProvider = trackerUseCasesProvider;
  }

  @Override
  public IDeviceTrackerUseCases get() {
    // get() adds nothing beyond the static path, so behavior is the same whether the factory or
    // provideInstance is used.
    return provideInstance(module, trackerUseCasesProvider);
  }

  public static IDeviceTrackerUseCases provideInstance(
      UserModule module, Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    return proxyGetDeviceTrackerUseCases(module, trackerUseCasesProvider.get());
  }

  public static UserModule_GetDeviceTrackerUseCasesFactory create(
      UserModule module, Provider<DeviceTrackerUseCasesImpl> trackerUseCasesProvider) {
    return new UserModule_GetDeviceTrackerUseCasesFactory(module, trackerUseCasesProvider);
  }

  public static IDeviceTrackerUseCases proxyGetDeviceTrackerUseCases(
      UserModule instance, DeviceTrackerUseCasesImpl trackerUseCases) {
    // checkNotNull returns the module's value if non-null; otherwise it throws with this message.
    return Preconditions.checkNotNull(
        instance.getDeviceTrackerUseCases(trackerUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
