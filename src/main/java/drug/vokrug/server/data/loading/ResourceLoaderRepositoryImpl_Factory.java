/*
 * Supplies ResourceLoaderRepositoryImpl to Dagger by pairing a server data source with a local
 * one. Both providers stay unresolved until get() or provideInstance runs, so each build uses
 * whatever the providers return at that moment. newResourceLoaderRepositoryImpl skips the
 * providers for callers that already hold both sources.
 */
package drug.vokrug.server.data.loading;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceLoaderRepositoryImpl_Factory implements Factory<ResourceLoaderRepositoryImpl> {
  private final Provider<IResourceLoaderServerDataSource> serverDataSourceProvider;

  private final Provider<IResourceLoaderLocalDataSource> localDataSourceProvider;

  public ResourceLoaderRepositoryImpl_Factory(
      Provider<IResourceLoaderServerDataSource> serverDataSourceProvider,
      Provider<IResourceLoaderLocalDataSource> localDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Each call constructs a fresh repository, since nothing is cached here.
   */
  @Override
  public ResourceLoaderRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Resolves the server provider before the local one, in constructor argument order; if either
   * provider is null, a NullPointerException is thrown before any repository is built.
   */
  public static ResourceLoaderRepositoryImpl provideInstance(
      Provider<IResourceLoaderServerDataSource> serverDataSourceProvider,
      Provider<IResourceLoaderLocalDataSource> localDataSourceProvider) {
    return new ResourceLoaderRepositoryImpl(serverDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static ResourceLoaderRepositoryImpl_Factory create(
      Provider<IResourceLoaderServerDataSource> serverDataSourceProvider,
      Provider<IResourceLoaderLocalDataSource> localDataSourceProvider) {
    return new ResourceLoaderRepositoryImpl_Factory(serverDataSourceProvider, localDataSourceProvider);
  }

  public static ResourceLoaderRepositoryImpl newResourceLoaderRepositoryImpl(
      IResourceLoaderServerDataSource serverDataSource,
      IResourceLoaderLocalDataSource localDataSource) {
    return new ResourceLoaderRepositoryImpl(serverDataSource, localDataSource);
  }
}
