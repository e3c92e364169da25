/*
 * Creates SymbolFilterServerDataSource objects for Dagger, each built from the IServerDataSource
 * that its one provider returns. Each get() call queries that provider and builds a new data
 * source, and create() wraps the provider in a factory for the component.
 */
package drug.vokrug.symbolfilter.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class SymbolFilterServerDataSource_Factory implements Factory<SymbolFilterServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public SymbolFilterServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public SymbolFilterServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static SymbolFilterServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider lookup happens inside this call, so the server data source is obtained only
    // when a SymbolFilterServerDataSource is actually requested, and once per request.
    return new SymbolFilterServerDataSource(serverDataSourceProvider.get());
  }

  public static SymbolFilterServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SymbolFilterServerDataSource_Factory(serverDataSourceProvider);
  }

  public static SymbolFilterServerDataSource newSymbolFilterServerDataSource(
      IServerDataSource serverDataSource) {
    return new SymbolFilterServerDataSource(serverDataSource);
  }
}
