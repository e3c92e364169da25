/*
 * Supplies IApkInfoDataSource by taking an ApkInfoDataSourceImpl from its provider and returning
 * it through CoreModule.getApkInfoDataSource. get forwards to provideInstance, which resolves the
 * implementation and calls the proxy. The proxy checks the module's result for null. The
 * constructor and create only store references, so nothing resolves until get runs.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.kgdeviceinfo.data.ApkInfoDataSourceImpl;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource;

import javax.inject.Provider;

public final class CoreModule_GetApkInfoDataSourceFactory implements Factory<IApkInfoDataSource> {
  private final CoreModule module;

  private final Provider<ApkInfoDataSourceImpl> dataSourceProvider;

  public CoreModule_GetApkInfoDataSourceFactory(CoreModule module, Provider<ApkInfoDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IApkInfoDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static IApkInfoDataSource provideInstance(CoreModule module, Provider<ApkInfoDataSourceImpl> dataSourceProvider) {
    // This is a fresh provider lookup on every call, so reuse of one instance depends on the
    // provider's scope.
    return proxyGetApkInfoDataSource(module, dataSourceProvider.get());
  }

  public static CoreModule_GetApkInfoDataSourceFactory create(CoreModule module, Provider<ApkInfoDataSourceImpl> dataSourceProvider) {
    return new CoreModule_GetApkInfoDataSourceFactory(module, dataSourceProvider);
  }

  public static IApkInfoDataSource proxyGetApkInfoDataSource(CoreModule instance, ApkInfoDataSourceImpl dataSource) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.getApkInfoDataSource(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
