/*
 * Supplies ServerPhotoLineItemsDataSource instances to Dagger, built from a server data source and
 * user use-cases. get forwards the two stored providers to provideInstance, which resolves them,
 * server source first, and calls the constructor. create builds the factory from providers, and
 * newServerPhotoLineItemsDataSource takes already-resolved values. Nothing is cached, so every get
 * creates a new data source.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ServerPhotoLineItemsDataSource_Factory implements Factory<ServerPhotoLineItemsDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ServerPhotoLineItemsDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ServerPhotoLineItemsDataSource get() {
    return provideInstance(serverDataSourceProvider, userUseCasesProvider);
  }

  public static ServerPhotoLineItemsDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Each provider is queried once per call; whether the server source is shared across instances
    // depends on that provider's scope.
    return new ServerPhotoLineItemsDataSource(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ServerPhotoLineItemsDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ServerPhotoLineItemsDataSource_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  public static ServerPhotoLineItemsDataSource newServerPhotoLineItemsDataSource(
      IServerDataSource serverDataSource, IUserUseCases userUseCases) {
    return new ServerPhotoLineItemsDataSource(serverDataSource, userUseCases);
  }
}
