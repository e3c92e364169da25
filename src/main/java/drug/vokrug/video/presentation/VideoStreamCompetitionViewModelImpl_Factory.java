/*
 * Builds VideoStreamCompetitionViewModelImpl instances for Dagger from the same three dependencies
 * that VideoStreamCompetitionViewModelFactory takes: competition use cases, date-time use cases
 * and rating use cases. get calls provideInstance, which pulls one value from each provider and
 * constructs a new view model. create and newVideoStreamCompetitionViewModelImpl are the entry
 * points that take providers and plain values.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;

import javax.inject.Provider;

public final class VideoStreamCompetitionViewModelImpl_Factory implements Factory<VideoStreamCompetitionViewModelImpl> {
  /**
   * Provides the first constructor argument; the constructor receives the dependencies in field
   * order.
   */
  private final Provider<IVideoStreamCompetitionUseCases> useCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IStreamRatingUseCases> ratingUseCasesProvider;

  public VideoStreamCompetitionViewModelImpl_Factory(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.ratingUseCasesProvider = ratingUseCasesProvider;
  }

  @Override
  public VideoStreamCompetitionViewModelImpl get() {
    return provideInstance(useCasesProvider, dateTimeUseCasesProvider, ratingUseCasesProvider);
  }

  public static VideoStreamCompetitionViewModelImpl provideInstance(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    // Nothing is held between calls, so two get calls give two separate view models.
    return new VideoStreamCompetitionViewModelImpl(useCasesProvider.get(), dateTimeUseCasesProvider.get(), ratingUseCasesProvider.get());
  }

  public static VideoStreamCompetitionViewModelImpl_Factory create(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    // Stores the providers without reading them.
    return new VideoStreamCompetitionViewModelImpl_Factory(useCasesProvider, dateTimeUseCasesProvider, ratingUseCasesProvider);
  }

  public static VideoStreamCompetitionViewModelImpl newVideoStreamCompetitionViewModelImpl(
      IVideoStreamCompetitionUseCases useCases, IDateTimeUseCases dateTimeUseCases,
      IStreamRatingUseCases ratingUseCases) {
    // For callers holding the dependencies already; it does the same construction as
    // provideInstance, without providers.
    return new VideoStreamCompetitionViewModelImpl(useCases, dateTimeUseCases, ratingUseCases);
  }
}
