/*
 * Supplies IDeviceTrackerDataSource from a DeviceTrackerDataSourceImpl through
 * CoreModule.getDeviceTrackerDataSource. get calls provideInstance, which calls the proxy method
 * with a fresh fetch from datasProvider, so the module is consulted on every get. create and the
 * constructor store the two inputs without touching them.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.kgdeviceinfo.data.DeviceTrackerDataSourceImpl;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import javax.inject.Provider;

public final class CoreModule_GetDeviceTrackerDataSourceFactory implements Factory<IDeviceTrackerDataSource> {
  private final CoreModule module;

  /**
   * Yields the DeviceTrackerDataSourceImpl passed to the module, queried once per get.
   */
  private final Provider<DeviceTrackerDataSourceImpl> datasProvider;

  public CoreModule_GetDeviceTrackerDataSourceFactory(CoreModule module, Provider<DeviceTrackerDataSourceImpl> datasProvider) {
    this.module = module;
    this.datasProvider = datasProvider;
  }

  @Override
  public IDeviceTrackerDataSource get() {
    return provideInstance(module, datasProvider);
  }

  public static IDeviceTrackerDataSource provideInstance(CoreModule module, Provider<DeviceTrackerDataSourceImpl> datasProvider) {
    return proxyGetDeviceTrackerDataSource(module, datasProvider.get());
  }

  public static CoreModule_GetDeviceTrackerDataSourceFactory create(CoreModule module, Provider<DeviceTrackerDataSourceImpl> datasProvider) {
    return new CoreModule_GetDeviceTrackerDataSourceFactory(module, datasProvider);
  }

  public static IDeviceTrackerDataSource proxyGetDeviceTrackerDataSource(CoreModule instance, DeviceTrackerDataSourceImpl datas) {
    // Rejects a null module result with NullPointerException and this message; otherwise returns
    // it as is.
    return Preconditions.checkNotNull(
        instance.getDeviceTrackerDataSource(datas),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
