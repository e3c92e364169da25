/*
 * Builds AdsRepository for the dependency graph, taking its AdsServerDataSource from a Provider.
 */
package drug.vokrug.ads.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsRepository_Factory implements Factory<AdsRepository> {
  private final Provider<AdsServerDataSource> serverDataSourceProvider;

  public AdsRepository_Factory(Provider<AdsServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AdsRepository get() {
    // Each call asks the provider again and returns a new AdsRepository; whether instances are
    // shared depends on how the provider is scoped.
    return provideInstance(serverDataSourceProvider);
  }

  public static AdsRepository provideInstance(
      Provider<AdsServerDataSource> serverDataSourceProvider) {
    return new AdsRepository(serverDataSourceProvider.get());
  }

  public static AdsRepository_Factory create(
      Provider<AdsServerDataSource> serverDataSourceProvider) {
    return new AdsRepository_Factory(serverDataSourceProvider);
  }

  /**
   * Direct construction path that takes a ready data source, with no Provider involved.
   */
  public static AdsRepository newAdsRepository(AdsServerDataSource serverDataSource) {
    return new AdsRepository(serverDataSource);
  }
}
