/*
 * Builds AuthServerDataSource objects from one Provider for IServerDataSource and one for
 * IServerDataParser. get() routes through provideInstance, which pulls one value from each
 * provider and hands both to a new AuthServerDataSource. create() wraps the two providers in a
 * factory, and newAuthServerDataSource skips providers for callers that already hold both
 * dependencies.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class AuthServerDataSource_Factory implements Factory<AuthServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> parserProvider;

  public AuthServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> parserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public AuthServerDataSource get() {
    return provideInstance(serverDataSourceProvider, parserProvider);
  }

  public static AuthServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> parserProvider) {
    // Java evaluates arguments left to right, so the server data source provider is asked before
    // the parser provider. If the first one throws, the parser is never requested.
    return new AuthServerDataSource(serverDataSourceProvider.get(), parserProvider.get());
  }

  public static AuthServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> parserProvider) {
    return new AuthServerDataSource_Factory(serverDataSourceProvider, parserProvider);
  }

  public static AuthServerDataSource newAuthServerDataSource(IServerDataSource serverDataSource,
      IServerDataParser parser) {
    return new AuthServerDataSource(serverDataSource, parser);
  }
}
