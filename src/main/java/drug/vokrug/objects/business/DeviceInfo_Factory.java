/*
 * Builds a DeviceInfo from a single Context provider. get resolves the provider and constructs a
 * new DeviceInfo each time, while create only wraps the provider.
 */
package drug.vokrug.objects.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<Context> contextProvider;

  public DeviceInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return provideInstance(contextProvider);
  }

  public static DeviceInfo provideInstance(Provider<Context> contextProvider) {
    return new DeviceInfo(contextProvider.get());
  }

  public static DeviceInfo_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfo_Factory(contextProvider);
  }

  /**
   * Direct path for callers that already hold a Context, bypassing the provider.
   */
  public static DeviceInfo newDeviceInfo(Context context) {
    return new DeviceInfo(context);
  }
}
