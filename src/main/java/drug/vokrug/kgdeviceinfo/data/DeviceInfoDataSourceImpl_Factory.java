/*
 * Dagger factory for DeviceInfoDataSourceImpl over a Context. get delegates to provideInstance,
 * create wraps the provider, and newDeviceInfoDataSourceImpl takes a Context directly.
 */
package drug.vokrug.kgdeviceinfo.data;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoDataSourceImpl_Factory implements Factory<DeviceInfoDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public DeviceInfoDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoDataSourceImpl get() {
    return provideInstance(contextProvider);
  }

  public static DeviceInfoDataSourceImpl provideInstance(Provider<Context> contextProvider) {
    // A new data source is built on every call, from whatever Context the provider returns.
    return new DeviceInfoDataSourceImpl(contextProvider.get());
  }

  public static DeviceInfoDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoDataSourceImpl_Factory(contextProvider);
  }

  public static DeviceInfoDataSourceImpl newDeviceInfoDataSourceImpl(Context context) {
    return new DeviceInfoDataSourceImpl(context);
  }
}
