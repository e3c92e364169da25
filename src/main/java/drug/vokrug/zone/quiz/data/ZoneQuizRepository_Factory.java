/*
 * Dagger factory that builds a ZoneQuizRepository around an IZoneQuizDataSource. get delegates to
 * provideInstance, which resolves the provider once per call, so every get creates a new
 * repository unless the binding around it caches the result.
 */
package drug.vokrug.zone.quiz.data;

import dagger.internal.Factory;

import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

import javax.inject.Provider;

public final class ZoneQuizRepository_Factory implements Factory<ZoneQuizRepository> {
  private final Provider<IZoneQuizDataSource> serverDataSourceProvider;

  public ZoneQuizRepository_Factory(Provider<IZoneQuizDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ZoneQuizRepository get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ZoneQuizRepository provideInstance(
      Provider<IZoneQuizDataSource> serverDataSourceProvider) {
    return new ZoneQuizRepository(serverDataSourceProvider.get());
  }

  public static ZoneQuizRepository_Factory create(
      Provider<IZoneQuizDataSource> serverDataSourceProvider) {
    return new ZoneQuizRepository_Factory(serverDataSourceProvider);
  }

  /**
   * Builds a repository from a data source that is already resolved, without going through any
   * provider.
   */
  public static ZoneQuizRepository newZoneQuizRepository(
      IZoneQuizDataSource serverDataSource) {
    return new ZoneQuizRepository(serverDataSource);
  }
}
