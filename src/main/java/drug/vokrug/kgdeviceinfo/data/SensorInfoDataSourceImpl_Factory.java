/*
 * Dagger factory for SensorInfoDataSourceImpl over a Context. get delegates to provideInstance,
 * create wraps the provider, and newSensorInfoDataSourceImpl takes a Context directly.
 */
package drug.vokrug.kgdeviceinfo.data;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SensorInfoDataSourceImpl_Factory implements Factory<SensorInfoDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public SensorInfoDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorInfoDataSourceImpl get() {
    return provideInstance(contextProvider);
  }

  public static SensorInfoDataSourceImpl provideInstance(Provider<Context> contextProvider) {
    // A new data source is built on every call, from whatever Context the provider returns.
    return new SensorInfoDataSourceImpl(contextProvider.get());
  }

  public static SensorInfoDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new SensorInfoDataSourceImpl_Factory(contextProvider);
  }

  public static SensorInfoDataSourceImpl newSensorInfoDataSourceImpl(Context context) {
    return new SensorInfoDataSourceImpl(context);
  }
}
