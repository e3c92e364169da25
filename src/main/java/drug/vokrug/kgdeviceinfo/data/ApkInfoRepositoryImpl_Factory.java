/*
 * Dagger factory for ApkInfoRepositoryImpl over an IApkInfoDataSource. get delegates to
 * provideInstance, create wraps the provider, and newApkInfoRepositoryImpl takes the data source
 * directly.
 */
package drug.vokrug.kgdeviceinfo.data;

import dagger.internal.Factory;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource;
import javax.inject.Provider;

public final class ApkInfoRepositoryImpl_Factory implements Factory<ApkInfoRepositoryImpl> {
  private final Provider<IApkInfoDataSource> apkDataSourceProvider;

  public ApkInfoRepositoryImpl_Factory(Provider<IApkInfoDataSource> apkDataSourceProvider) {
    this.apkDataSourceProvider = apkDataSourceProvider;
  }

  @Override
  public ApkInfoRepositoryImpl get() {
    return provideInstance(apkDataSourceProvider);
  }

  public static ApkInfoRepositoryImpl provideInstance(Provider<IApkInfoDataSource> apkDataSourceProvider) {
    // Each call asks the provider again and returns a new repository; whether the data source is
    // shared depends on the provider.
    return new ApkInfoRepositoryImpl(apkDataSourceProvider.get());
  }

  public static ApkInfoRepositoryImpl_Factory create(Provider<IApkInfoDataSource> apkDataSourceProvider) {
    return new ApkInfoRepositoryImpl_Factory(apkDataSourceProvider);
  }

  public static ApkInfoRepositoryImpl newApkInfoRepositoryImpl(IApkInfoDataSource apkDataSource) {
    return new ApkInfoRepositoryImpl(apkDataSource);
  }
}
