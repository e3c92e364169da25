/*
 * Builds VideoStreamServerDataSource objects for Dagger from a provider of the server data source
 * and a provider of the server data parser. get() delegates to provideInstance, which resolves the
 * server data source first and then the parser, and passes both to the constructor. create() wraps
 * the two providers in a factory. newVideoStreamServerDataSource builds directly from
 * already-resolved objects.
 */
package drug.vokrug.video.data.server;

import dagger.internal.Factory;

import drug.vokrug.IServerDataParser;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class VideoStreamServerDataSource_Factory implements Factory<VideoStreamServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IServerDataParser> serverDataParserProvider;

  public VideoStreamServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.serverDataParserProvider = serverDataParserProvider;
  }

  @Override
  public VideoStreamServerDataSource get() {
    // A new data source is built on every call, because the factory keeps no cached instance.
    return provideInstance(serverDataSourceProvider, serverDataParserProvider);
  }

  public static VideoStreamServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    // If the first provider throws, the parser provider is never queried.
    return new VideoStreamServerDataSource(serverDataSourceProvider.get(), serverDataParserProvider.get());
  }

  public static VideoStreamServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IServerDataParser> serverDataParserProvider) {
    return new VideoStreamServerDataSource_Factory(serverDataSourceProvider, serverDataParserProvider);
  }

  public static VideoStreamServerDataSource newVideoStreamServerDataSource(
      IServerDataSource serverDataSource, IServerDataParser serverDataParser) {
    return new VideoStreamServerDataSource(serverDataSource, serverDataParser);
  }
}
