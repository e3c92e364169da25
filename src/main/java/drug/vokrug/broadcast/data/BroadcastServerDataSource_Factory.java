/*
 * Builds BroadcastServerDataSource objects from two providers, one for the server data source and
 * one for the data parser. get() delegates to provideInstance, which resolves both providers and
 * calls the constructor. Every call produces a new data source, because nothing is stored after
 * construction. create wraps the providers in a factory, while newBroadcastServerDataSource takes
 * both collaborators already resolved.
 */
package drug.vokrug.broadcast.data;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class BroadcastServerDataSource_Factory implements Factory<BroadcastServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  /**
   * Only keeps the two providers; no dependency is resolved until get() or provideInstance is
   * called.
   */
  public BroadcastServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public BroadcastServerDataSource get() {
    return provideInstance(serverDataSourceProvider, serverDataParserProvider);
  }

  public static BroadcastServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // The server data source provider is read before the parser provider, matching the
    // constructor's parameter order; each build reads both again.
    return new BroadcastServerDataSource(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static BroadcastServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    return new BroadcastServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  /**
   * For callers that already hold both objects; no provider is involved.
   */
  public static BroadcastServerDataSource newBroadcastServerDataSource(
      IServerDataSource serverDataSource, IServerDataParser serverDataParser) {
    return new BroadcastServerDataSource(serverDataSource, serverDataParser);
  }
}
