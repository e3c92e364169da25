/*
 * Creates ResourceLoaderServerDataSourceImpl objects for Dagger around a general
 * IServerDataSource. The stored provider is queried only inside provideInstance, which get()
 * reaches, so building this factory through create never touches the server data source itself.
 */
package drug.vokrug.server.data.loading;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ResourceLoaderServerDataSourceImpl_Factory implements Factory<ResourceLoaderServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ResourceLoaderServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ResourceLoaderServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static ResourceLoaderServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ResourceLoaderServerDataSourceImpl(serverDataSourceProvider.get());
  }

  /**
   * Only stores the provider. Resolution waits for each later get() call, and every one of those
   * calls yields a new instance.
   */
  public static ResourceLoaderServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ResourceLoaderServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static ResourceLoaderServerDataSourceImpl newResourceLoaderServerDataSourceImpl(IServerDataSource serverDataSource) {
    return new ResourceLoaderServerDataSourceImpl(serverDataSource);
  }
}
