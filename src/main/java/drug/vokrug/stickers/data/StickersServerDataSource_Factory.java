/*
 * Wraps a shared IServerDataSource into a StickersServerDataSource on demand for Dagger. get
 * resolves the provider and constructs a new wrapper on each call. create and
 * newStickersServerDataSource cover the provider-based and direct construction paths.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StickersServerDataSource_Factory implements Factory<StickersServerDataSource> {

  private final Provider<IServerDataSource> serverDataSourceProvider;

  public StickersServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public StickersServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static StickersServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The server source is fetched from its provider on every call, so any scoping of that object
    // is decided by the provider, not by this factory.
    return new StickersServerDataSource(serverDataSourceProvider.get());
  }

  public static StickersServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // A new factory per call, holding only the given provider.
    return new StickersServerDataSource_Factory(serverDataSourceProvider);
  }

  public static StickersServerDataSource newStickersServerDataSource(
      IServerDataSource serverDataSource) {
    return new StickersServerDataSource(serverDataSource);
  }
}
