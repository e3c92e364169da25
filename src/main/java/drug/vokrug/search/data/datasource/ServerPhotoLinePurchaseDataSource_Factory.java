/*
 * Supplies ServerPhotoLinePurchaseDataSource instances to Dagger from a single server data source
 * provider. get passes the stored provider to provideInstance, which resolves it and calls the
 * constructor. create wraps a provider in a new factory, and newServerPhotoLinePurchaseDataSource
 * takes a resolved server source.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ServerPhotoLinePurchaseDataSource_Factory implements Factory<ServerPhotoLinePurchaseDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ServerPhotoLinePurchaseDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ServerPhotoLinePurchaseDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ServerPhotoLinePurchaseDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // A new data source is built on every call; only the provider's own scope can make the server
    // source shared.
    return new ServerPhotoLinePurchaseDataSource(serverDataSourceProvider.get());
  }

  public static ServerPhotoLinePurchaseDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ServerPhotoLinePurchaseDataSource_Factory(serverDataSourceProvider);
  }

  public static ServerPhotoLinePurchaseDataSource newServerPhotoLinePurchaseDataSource(
      IServerDataSource serverDataSource) {
    return new ServerPhotoLinePurchaseDataSource(serverDataSource);
  }
}
