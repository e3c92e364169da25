/*
 * Constructs a StreamCompetitionNavigatorImpl from a video-stream navigator, config use cases and
 * competition use cases. The constructor or create stores the three providers, and they are read
 * only when get runs. Each get produces a separate navigator, built from the values the providers
 * return at that time. newStreamCompetitionNavigatorImpl builds one straight from values, with no
 * providers involved.
 */
package drug.vokrug.video;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import javax.inject.Provider;

public final class StreamCompetitionNavigatorImpl_Factory
    implements Factory<StreamCompetitionNavigatorImpl> {
  /**
   * The field order is the constructor argument order used in provideInstance: navigator, then
   * config, then competition.
   */
  private final Provider<IVideoStreamNavigator> streamNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider;

  public StreamCompetitionNavigatorImpl_Factory(
      Provider<IVideoStreamNavigator> streamNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider) {
    this.streamNavigatorProvider = streamNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.competitionUseCasesProvider = competitionUseCasesProvider;
  }

  @Override
  public StreamCompetitionNavigatorImpl get() {
    return provideInstance(
        streamNavigatorProvider, configUseCasesProvider, competitionUseCasesProvider);
  }

  public static StreamCompetitionNavigatorImpl provideInstance(
      Provider<IVideoStreamNavigator> streamNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider) {
    // The providers are read left to right, so if the config provider throws, the competition
    // provider is never asked and no navigator is built.
    return new StreamCompetitionNavigatorImpl(
        streamNavigatorProvider.get(),
        configUseCasesProvider.get(),
        competitionUseCasesProvider.get());
  }

  public static StreamCompetitionNavigatorImpl_Factory create(
      Provider<IVideoStreamNavigator> streamNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamCompetitionUseCases> competitionUseCasesProvider) {
    // No provider is read here, so building the factory fetches nothing; the dependencies are
    // first requested at get.
    return new StreamCompetitionNavigatorImpl_Factory(
        streamNavigatorProvider, configUseCasesProvider, competitionUseCasesProvider);
  }

  public static StreamCompetitionNavigatorImpl newStreamCompetitionNavigatorImpl(
      IVideoStreamNavigator streamNavigator,
      IConfigUseCases configUseCases,
      IVideoStreamCompetitionUseCases competitionUseCases) {
    return new StreamCompetitionNavigatorImpl(streamNavigator, configUseCases, competitionUseCases);
  }
}
