/*
 * Creates VideoStreamCompetitionRepositoryImpl objects for Dagger from a provider typed as the
 * IVideoStreamCompetitionServerDataSource interface. Whichever implementation is bound to that
 * interface is the one passed in. get() routes through provideInstance and builds a new repository
 * on each call.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStreamCompetitionRepositoryImpl_Factory implements Factory<VideoStreamCompetitionRepositoryImpl> {
  private final Provider<IVideoStreamCompetitionServerDataSource> serverDataSourceProvider;

  public VideoStreamCompetitionRepositoryImpl_Factory(
      Provider<IVideoStreamCompetitionServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public VideoStreamCompetitionRepositoryImpl get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static VideoStreamCompetitionRepositoryImpl provideInstance(
      Provider<IVideoStreamCompetitionServerDataSource> serverDataSourceProvider) {
    return new VideoStreamCompetitionRepositoryImpl(serverDataSourceProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() or provideInstance runs.
   */
  public static VideoStreamCompetitionRepositoryImpl_Factory create(
      Provider<IVideoStreamCompetitionServerDataSource> serverDataSourceProvider) {
    return new VideoStreamCompetitionRepositoryImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Constructs directly from a data source the caller already holds, skipping the provider.
   */
  public static VideoStreamCompetitionRepositoryImpl newVideoStreamCompetitionRepositoryImpl(
      IVideoStreamCompetitionServerDataSource serverDataSource) {
    return new VideoStreamCompetitionRepositoryImpl(serverDataSource);
  }
}
