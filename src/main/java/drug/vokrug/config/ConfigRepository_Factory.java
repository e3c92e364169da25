/*
 * Builds ConfigRepository objects around a ConfigDataSource. create stores the data-source
 * provider. get resolves it through provideInstance and wraps the result in a new repository.
 * newConfigRepository accepts a data source the caller has already resolved.
 */
package drug.vokrug.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigDataSource> dataSourceProvider;

  public ConfigRepository_Factory(Provider<ConfigDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideInstance(dataSourceProvider);
  }

  public static ConfigRepository provideInstance(Provider<ConfigDataSource> dataSourceProvider) {
    // The provider is asked on every call, so whether repositories share one data source depends
    // on that Provider.
    return new ConfigRepository(dataSourceProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<ConfigDataSource> dataSourceProvider) {
    return new ConfigRepository_Factory(dataSourceProvider);
  }

  public static ConfigRepository newConfigRepository(ConfigDataSource dataSource) {
    return new ConfigRepository(dataSource);
  }
}
