/*
 * Supplies the web server data source interface by handing the concrete data source, taken from
 * dataSourceProvider, to the corresponding provides method on UserModule. The module's return
 * value is checked for null before get() returns it.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.data.yookassa.IYooKassaWebServerDataSource;
import drug.vokrug.billing.data.yookassa.YooKassaWebServerDataSource;
import javax.inject.Provider;

public final class UserModule_QiwiPageServerDataSourceFactory
    implements Factory<IYooKassaWebServerDataSource> {
  private final UserModule module;

  /**
   * Queried once per get() call and never at construction.
   */
  private final Provider<YooKassaWebServerDataSource> dataSourceProvider;

  public UserModule_QiwiPageServerDataSourceFactory(
      UserModule module, Provider<YooKassaWebServerDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IYooKassaWebServerDataSource get() {
    return provideInstance(module, dataSourceProvider);
  }

  /**
   * Holds the logic of get() in static form, so it can run with just a module and a provider.
   */
  public static IYooKassaWebServerDataSource provideInstance(
      UserModule module, Provider<YooKassaWebServerDataSource> dataSourceProvider) {
    return proxyQiwiPageServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_QiwiPageServerDataSourceFactory create(
      UserModule module, Provider<YooKassaWebServerDataSource> dataSourceProvider) {
    return new UserModule_QiwiPageServerDataSourceFactory(module, dataSourceProvider);
  }

  public static IYooKassaWebServerDataSource proxyQiwiPageServerDataSource(
      UserModule instance, YooKassaWebServerDataSource dataSource) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.qiwiPageServerDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
