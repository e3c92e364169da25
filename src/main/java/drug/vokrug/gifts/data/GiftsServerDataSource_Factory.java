/*
 * Supplies GiftsServerDataSource objects to Dagger by resolving a server data source and a parser
 * from two providers and passing both to the constructor. get delegates to provideInstance and
 * create only wraps the providers. newGiftsServerDataSource skips providers for callers that
 * already hold both values.
 */
package drug.vokrug.gifts.data;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class GiftsServerDataSource_Factory implements Factory<GiftsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public GiftsServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public GiftsServerDataSource get() {
    return provideInstance(serverDataSourceProvider, serverDataParserProvider);
  }

  public static GiftsServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // Java evaluates arguments left to right, so the data source is resolved before the parser; if
    // either provider throws, no instance is built.
    return new GiftsServerDataSource(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static GiftsServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // Only stores the providers and resolves nothing, so building the factory never touches the
    // server objects until get is called.
    return new GiftsServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static GiftsServerDataSource newGiftsServerDataSource(IServerDataSource serverDataSource,
      IServerDataParser serverDataParser) {
    return new GiftsServerDataSource(serverDataSource, serverDataParser);
  }
}
