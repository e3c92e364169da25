/*
 * Builds FriendsServerDataSourceImpl from three dependencies: a raw server data source, a parser
 * for server data, and date-time use cases. The factory stores one provider for each. get()
 * delegates to provideInstance, which reads all three providers and constructs a new instance on
 * every call. create() wraps the providers for the injection graph. newFriendsServerDataSourceImpl
 * takes already-resolved objects.
 */
package com.lannetia.friends.data;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class FriendsServerDataSourceImpl_Factory implements Factory<FriendsServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Providers are stored unread; nothing is resolved until get() runs, so construction cost and
   * failures appear at first use.
   */
  public FriendsServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public FriendsServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider, serverDataParserProvider, dateTimeUseCasesProvider);
  }

  public static FriendsServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    // Providers are read left to right: server source, then parser, then date-time use cases. An
    // exception from an earlier one prevents the later ones from being requested.
    return new FriendsServerDataSourceImpl(serverDataSourceProvider.get(), serverDataParserProvider.get(), dateTimeUseCasesProvider.get());
  }

  public static FriendsServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new FriendsServerDataSourceImpl_Factory(serverDataSourceProvider, serverDataParserProvider, dateTimeUseCasesProvider);
  }

  /**
   * Argument order must match the constructor exactly; all three parameters are interfaces of
   * different types, so a swap would not compile.
   */
  public static FriendsServerDataSourceImpl newFriendsServerDataSourceImpl(
      IServerDataSource serverDataSource, IServerDataParser serverDataParser,
      IDateTimeUseCases dateTimeUseCases) {
    return new FriendsServerDataSourceImpl(serverDataSource, serverDataParser, dateTimeUseCases);
  }
}
