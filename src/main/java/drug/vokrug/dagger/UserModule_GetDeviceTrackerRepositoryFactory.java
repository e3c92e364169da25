/*
 * Builds the IDeviceTrackerRepository binding: a DeviceTrackerRepositoryImpl is taken from
 * repositoryProvider, given to UserModule.getDeviceTrackerRepository, and the returned interface
 * value is checked so a null ends in a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerRepository;
import javax.inject.Provider;

public final class UserModule_GetDeviceTrackerRepositoryFactory
    implements Factory<IDeviceTrackerRepository> {
  private final UserModule module;

  /**
   * Kept as a provider so the repository implementation is not obtained until a value is
   * requested.
   */
  private final Provider<DeviceTrackerRepositoryImpl> repositoryProvider;

  public UserModule_GetDeviceTrackerRepositoryFactory(
      UserModule module, Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDeviceTrackerRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IDeviceTrackerRepository provideInstance(
      UserModule module, Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    // Resolution order is fixed: provider first, then the module method with its result.
    return proxyGetDeviceTrackerRepository(module, repositoryProvider.get());
  }

  public static UserModule_GetDeviceTrackerRepositoryFactory create(
      UserModule module, Provider<DeviceTrackerRepositoryImpl> repositoryProvider) {
    return new UserModule_GetDeviceTrackerRepositoryFactory(module, repositoryProvider);
  }

  public static IDeviceTrackerRepository proxyGetDeviceTrackerRepository(
      UserModule instance, DeviceTrackerRepositoryImpl repository) {
    // A null here is treated as a configuration error and thrown with the message below.
    return Preconditions.checkNotNull(
        instance.getDeviceTrackerRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
