/*
 * Builds VideoStreamCompetitionViewModelFactory instances for Dagger from providers of competition
 * use cases, date-time use cases and rating use cases. get delegates to provideInstance, which
 * reads each provider once and passes the values to the constructor in that order. create wraps
 * the providers in a new factory, and newVideoStreamCompetitionViewModelFactory builds from values
 * already in hand. It takes the same three dependencies as the VideoStreamCompetitionViewModelImpl
 * factory.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;

import javax.inject.Provider;

public final class VideoStreamCompetitionViewModelFactory_Factory implements Factory<VideoStreamCompetitionViewModelFactory> {
  /**
   * Provides the competition use cases, the first constructor argument.
   */
  private final Provider<IVideoStreamCompetitionUseCases> useCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IStreamRatingUseCases> ratingUseCasesProvider;

  public VideoStreamCompetitionViewModelFactory_Factory(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.ratingUseCasesProvider = ratingUseCasesProvider;
  }

  @Override
  public VideoStreamCompetitionViewModelFactory get() {
    return provideInstance(useCasesProvider, dateTimeUseCasesProvider, ratingUseCasesProvider);
  }

  public static VideoStreamCompetitionViewModelFactory provideInstance(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    // A new view model factory on every call; the three providers are asked again each time.
    return new VideoStreamCompetitionViewModelFactory(useCasesProvider.get(), dateTimeUseCasesProvider.get(), ratingUseCasesProvider.get());
  }

  public static VideoStreamCompetitionViewModelFactory_Factory create(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    // Only stores the providers; none is read until get.
    return new VideoStreamCompetitionViewModelFactory_Factory(useCasesProvider, dateTimeUseCasesProvider, ratingUseCasesProvider);
  }

  public static VideoStreamCompetitionViewModelFactory newVideoStreamCompetitionViewModelFactory(
      IVideoStreamCompetitionUseCases useCases, IDateTimeUseCases dateTimeUseCases,
      IStreamRatingUseCases ratingUseCases) {
    // The argument order must match the constructor: competition use cases, date-time use cases,
    // rating use cases.
    return new VideoStreamCompetitionViewModelFactory(useCases, dateTimeUseCases, ratingUseCases);
  }
}
