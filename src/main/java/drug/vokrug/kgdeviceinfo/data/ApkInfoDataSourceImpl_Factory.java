/*
 * Dagger factory for ApkInfoDataSourceImpl over a Context. get delegates to provideInstance,
 * create wraps the provider, and newApkInfoDataSourceImpl takes a Context directly.
 */
package drug.vokrug.kgdeviceinfo.data;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApkInfoDataSourceImpl_Factory implements Factory<ApkInfoDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public ApkInfoDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApkInfoDataSourceImpl get() {
    return provideInstance(contextProvider);
  }

  public static ApkInfoDataSourceImpl provideInstance(Provider<Context> contextProvider) {
    // A new data source is built on each call, from whatever Context the provider returns.
    return new ApkInfoDataSourceImpl(contextProvider.get());
  }

  public static ApkInfoDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new ApkInfoDataSourceImpl_Factory(contextProvider);
  }

  public static ApkInfoDataSourceImpl newApkInfoDataSourceImpl(Context context) {
    return new ApkInfoDataSourceImpl(context);
  }
}
