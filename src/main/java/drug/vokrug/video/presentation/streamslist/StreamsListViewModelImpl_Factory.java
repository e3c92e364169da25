/*
 * Builds StreamsListViewModelImpl from six dependencies: the stream, user, competition, rating and
 * config use cases plus the fragment's Bundle. get delegates to provideInstance, which resolves
 * every provider and calls the constructor, so each call yields a new view model. create wraps
 * providers into a factory, and newStreamsListViewModelImpl builds one from values that are
 * already resolved.
 */
package drug.vokrug.video.presentation.streamslist;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamsListViewModelImpl_Factory implements Factory<StreamsListViewModelImpl> {
  /**
   * There is one provider per constructor parameter, and each is consulted once per view model
   * built.
   */
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider;

  private final Provider<IStreamRatingUseCases> ratingUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<Bundle> fragmentBundleProvider;

  public StreamsListViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.competitionUseCasesProvider = competitionUseCasesProvider;
    this.ratingUseCasesProvider = ratingUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public StreamsListViewModelImpl get() {
    // Providers are resolved on every call and never stored, so two get calls give two distinct
    // StreamsListViewModelImpl objects, each holding whatever its providers returned at that
    // moment.
    return provideInstance(streamUseCasesProvider, userUseCasesProvider, competitionUseCasesProvider, ratingUseCasesProvider, configUseCasesProvider, fragmentBundleProvider);
  }

  public static StreamsListViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    // Arguments follow the constructor's parameter order. Java evaluates them left to right, so
    // all six providers are resolved in the written order before the constructor runs, and a
    // provider that throws stops construction.
    return new StreamsListViewModelImpl(streamUseCasesProvider.get(), userUseCasesProvider.get(), competitionUseCasesProvider.get(), ratingUseCasesProvider.get(), configUseCasesProvider.get(), fragmentBundleProvider.get());
  }

  /**
   * The factory holds the providers without calling them, so no dependency is resolved until get
   * is invoked.
   */
  public static StreamsListViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    return new StreamsListViewModelImpl_Factory(streamUseCasesProvider, userUseCasesProvider, competitionUseCasesProvider, ratingUseCasesProvider, configUseCasesProvider, fragmentBundleProvider);
  }

  /**
   * Takes values rather than providers, for callers that already hold every dependency; the
   * fragment bundle goes last, matching the constructor.
   */
  public static StreamsListViewModelImpl newStreamsListViewModelImpl(
      IVideoStreamUseCases streamUseCases, IUserUseCases userUseCases,
      IVideoStreamCompetitionUseCases competitionUseCases,
      IStreamRatingUseCases ratingUseCases, IConfigUseCases configUseCases, Bundle fragmentBundle) {
    return new StreamsListViewModelImpl(streamUseCases, userUseCases, competitionUseCases, ratingUseCases, configUseCases, fragmentBundle);
  }
}
