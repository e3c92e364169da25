/*
 * Supplies ServerSearchUsersDataSource instances to Dagger, built from a server data source and a
 * server data parser. get forwards the stored providers to provideInstance, which resolves the
 * server source and then the parser and passes both to the constructor. create makes a factory
 * from providers, while newServerSearchUsersDataSource accepts resolved values. No instance is
 * cached between calls.
 */
package drug.vokrug.search.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ServerSearchUsersDataSource_Factory implements Factory<ServerSearchUsersDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public ServerSearchUsersDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public ServerSearchUsersDataSource get() {
    return provideInstance(serverDataSourceProvider, serverDataParserProvider);
  }

  public static ServerSearchUsersDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // Resolution order matches the constructor's parameter order; a provider that throws stops
    // construction before any data source exists.
    return new ServerSearchUsersDataSource(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static ServerSearchUsersDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    return new ServerSearchUsersDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static ServerSearchUsersDataSource newServerSearchUsersDataSource(
      IServerDataSource serverDataSource, IServerDataParser serverDataParser) {
    return new ServerSearchUsersDataSource(serverDataSource, serverDataParser);
  }
}
