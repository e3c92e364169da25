/*
 * Supplies ServerPhotoLineStatusDataSource instances to Dagger from one server data source
 * provider. get hands the stored provider to provideInstance, which resolves it once and calls the
 * constructor. create builds the factory from a provider, and newServerPhotoLineStatusDataSource
 * accepts a server source directly.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ServerPhotoLineStatusDataSource_Factory implements Factory<ServerPhotoLineStatusDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ServerPhotoLineStatusDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ServerPhotoLineStatusDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ServerPhotoLineStatusDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // No instance is kept, so repeated get calls return distinct data sources unless a scoping
    // wrapper caches this factory.
    return new ServerPhotoLineStatusDataSource(serverDataSourceProvider.get());
  }

  public static ServerPhotoLineStatusDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ServerPhotoLineStatusDataSource_Factory(serverDataSourceProvider);
  }

  public static ServerPhotoLineStatusDataSource newServerPhotoLineStatusDataSource(
      IServerDataSource serverDataSource) {
    return new ServerPhotoLineStatusDataSource(serverDataSource);
  }
}
