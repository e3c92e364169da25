/*
 * Creates VideoStreamCompetitionServerDataSourceTestDecorator objects for Dagger. Its dependency
 * is typed as the IVideoStreamCompetitionServerDataSource interface, and the data source fetched
 * from the held provider is handed to the decorator's constructor. get() delegates to
 * provideInstance, so every call builds a new decorator.
 */
package drug.vokrug.video.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStreamCompetitionServerDataSourceTestDecorator_Factory implements Factory<VideoStreamCompetitionServerDataSourceTestDecorator> {
  private final Provider<IVideoStreamCompetitionServerDataSource> dataSourceProvider;

  public VideoStreamCompetitionServerDataSourceTestDecorator_Factory(
      Provider<IVideoStreamCompetitionServerDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VideoStreamCompetitionServerDataSourceTestDecorator get() {
    return provideInstance(dataSourceProvider);
  }

  public static VideoStreamCompetitionServerDataSourceTestDecorator provideInstance(
      Provider<IVideoStreamCompetitionServerDataSource> dataSourceProvider) {
    // The provider is queried only at this point, so the wrapped data source is chosen when the
    // decorator is created.
    return new VideoStreamCompetitionServerDataSourceTestDecorator(dataSourceProvider.get());
  }

  public static VideoStreamCompetitionServerDataSourceTestDecorator_Factory create(
      Provider<IVideoStreamCompetitionServerDataSource> dataSourceProvider) {
    return new VideoStreamCompetitionServerDataSourceTestDecorator_Factory(dataSourceProvider);
  }

  public static VideoStreamCompetitionServerDataSourceTestDecorator newVideoStreamCompetitionServerDataSourceTestDecorator(
      IVideoStreamCompetitionServerDataSource dataSource) {
    // Wraps a data source the caller already holds, with no provider involved.
    return new VideoStreamCompetitionServerDataSourceTestDecorator(dataSource);
  }
}
