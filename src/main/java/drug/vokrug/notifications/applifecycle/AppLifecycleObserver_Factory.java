/*
 * Dagger factory that builds a new AppLifecycleObserver around an IServerDataSource, which it
 * takes from its provider on each get call. It caches nothing itself. create wraps a provider,
 * while newAppLifecycleObserver constructs directly from a data source the caller has already
 * resolved, without using any provider.
 */
package drug.vokrug.notifications.applifecycle;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public AppLifecycleObserver_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static AppLifecycleObserver provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new AppLifecycleObserver(serverDataSourceProvider.get());
  }

  public static AppLifecycleObserver_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new AppLifecycleObserver_Factory(serverDataSourceProvider);
  }

  public static AppLifecycleObserver newAppLifecycleObserver(IServerDataSource serverDataSource) {
    return new AppLifecycleObserver(serverDataSource);
  }
}
