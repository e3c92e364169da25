/*
 * Creates VideoStreamFansRatingRepositoryImpl objects for Dagger from two held providers: one for
 * the server-side VideoStreamServerDataSource and one for the local StreamFansLocalDataSource.
 * get() delegates to provideInstance, which resolves both and passes them to the constructor,
 * server first and local second. Each get() call builds a new repository.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import drug.vokrug.video.data.local.StreamFansLocalDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;

import javax.inject.Provider;

public final class VideoStreamFansRatingRepositoryImpl_Factory implements Factory<VideoStreamFansRatingRepositoryImpl> {
  private final Provider<VideoStreamServerDataSource> serverDataSourceProvider;

  private final Provider<StreamFansLocalDataSource> localDataSourceProvider;

  public VideoStreamFansRatingRepositoryImpl_Factory(
      Provider<VideoStreamServerDataSource> serverDataSourceProvider,
      Provider<StreamFansLocalDataSource> localDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public VideoStreamFansRatingRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider, localDataSourceProvider);
  }

  public static VideoStreamFansRatingRepositoryImpl provideInstance(
      Provider<VideoStreamServerDataSource> serverDataSourceProvider,
      Provider<StreamFansLocalDataSource> localDataSourceProvider) {
    // Java evaluates arguments left to right, so the server provider is queried before the local
    // one, and both are queried again on every call.
    return new VideoStreamFansRatingRepositoryImpl(serverDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static VideoStreamFansRatingRepositoryImpl_Factory create(
      Provider<VideoStreamServerDataSource> serverDataSourceProvider,
      Provider<StreamFansLocalDataSource> localDataSourceProvider) {
    // Only stores both providers; neither is queried until get() or provideInstance runs.
    return new VideoStreamFansRatingRepositoryImpl_Factory(serverDataSourceProvider, localDataSourceProvider);
  }

  public static VideoStreamFansRatingRepositoryImpl newVideoStreamFansRatingRepositoryImpl(
      VideoStreamServerDataSource serverDataSource, StreamFansLocalDataSource localDataSource) {
    // Builds directly from two data sources the caller already holds, bypassing the providers.
    return new VideoStreamFansRatingRepositoryImpl(serverDataSource, localDataSource);
  }
}
