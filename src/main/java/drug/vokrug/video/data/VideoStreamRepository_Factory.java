/*
 * Creates VideoStreamRepository objects for Dagger by combining a VideoStreamServerDataSource and
 * a VideoStreamsLocalDataSource, each taken from its own held provider. get() and provideInstance
 * follow the same path: query both providers, then construct. Each get() call therefore yields a
 * new repository.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import drug.vokrug.video.data.local.VideoStreamsLocalDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;

import javax.inject.Provider;

public final class VideoStreamRepository_Factory implements Factory<VideoStreamRepository> {
  private final Provider<VideoStreamServerDataSource> serverDataSourceProvider;

  private final Provider<VideoStreamsLocalDataSource> localDataSourceProvider;

  public VideoStreamRepository_Factory(Provider<VideoStreamServerDataSource> serverDataSourceProvider,
      Provider<VideoStreamsLocalDataSource> localDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public VideoStreamRepository get() {
    return provideInstance(serverDataSourceProvider, localDataSourceProvider);
  }

  public static VideoStreamRepository provideInstance(
      Provider<VideoStreamServerDataSource> serverDataSourceProvider,
      Provider<VideoStreamsLocalDataSource> localDataSourceProvider) {
    // Arguments are evaluated left to right, so the server data source is resolved before the
    // local one on each call.
    return new VideoStreamRepository(serverDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static VideoStreamRepository_Factory create(
      Provider<VideoStreamServerDataSource> serverDataSourceProvider,
      Provider<VideoStreamsLocalDataSource> localDataSourceProvider) {
    // Stores the two providers without querying them.
    return new VideoStreamRepository_Factory(serverDataSourceProvider, localDataSourceProvider);
  }

  public static VideoStreamRepository newVideoStreamRepository(
      VideoStreamServerDataSource serverDataSource, VideoStreamsLocalDataSource localDataSource) {
    // Constructs from data sources the caller already holds, with no provider lookups.
    return new VideoStreamRepository(serverDataSource, localDataSource);
  }
}
