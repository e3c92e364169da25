/*
 * Creates VideoStreamCompetitionServerDataSourceImpl objects for Dagger around an
 * IServerDataSource supplied by the held provider. get() delegates to provideInstance, which
 * fetches the dependency and calls the constructor, giving a new instance per call.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class VideoStreamCompetitionServerDataSourceImpl_Factory implements Factory<VideoStreamCompetitionServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public VideoStreamCompetitionServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public VideoStreamCompetitionServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static VideoStreamCompetitionServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is queried on every call. If it returns different IServerDataSource objects,
    // the resulting instances wrap different ones.
    return new VideoStreamCompetitionServerDataSourceImpl(serverDataSourceProvider.get());
  }

  public static VideoStreamCompetitionServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new VideoStreamCompetitionServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Constructs straight from an IServerDataSource the caller already holds.
   */
  public static VideoStreamCompetitionServerDataSourceImpl newVideoStreamCompetitionServerDataSourceImpl(
      IServerDataSource serverDataSource) {
    return new VideoStreamCompetitionServerDataSourceImpl(serverDataSource);
  }
}
