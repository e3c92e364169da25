/*
 * Dagger factory that wraps an IServerDataSource in a new ZoneQuizServerDataSource. get delegates
 * to provideInstance, which resolves the provider and calls the constructor, so each call returns
 * a fresh object.
 */
package drug.vokrug.zone.quiz.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ZoneQuizServerDataSource_Factory implements Factory<ZoneQuizServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ZoneQuizServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ZoneQuizServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ZoneQuizServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ZoneQuizServerDataSource(serverDataSourceProvider.get());
  }

  /**
   * create only stores the provider. The server data source is not requested until get or
   * provideInstance runs.
   */
  public static ZoneQuizServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ZoneQuizServerDataSource_Factory(serverDataSourceProvider);
  }

  /**
   * Direct construction from an IServerDataSource the caller already holds, skipping the provider.
   */
  public static ZoneQuizServerDataSource newZoneQuizServerDataSource(
      IServerDataSource serverDataSource) {
    return new ZoneQuizServerDataSource(serverDataSource);
  }
}
