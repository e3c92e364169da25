/*
 * Builds VideoStreamCompetitionUseCasesImpl by constructor injection from date-time use cases,
 * config use cases and the competition repository. create() only stores the three providers. Each
 * get() goes through provideInstance, which resolves each provider and calls the constructor,
 * producing a fresh instance every time. newVideoStreamCompetitionUseCasesImpl builds the same
 * object from dependencies the caller supplies directly.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class VideoStreamCompetitionUseCasesImpl_Factory implements Factory<VideoStreamCompetitionUseCasesImpl> {
  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * The repository is requested by its interface type, so any binding for
   * IVideoStreamCompetitionRepository in the graph satisfies it.
   */
  private final Provider<IVideoStreamCompetitionRepository> repositoryProvider;

  public VideoStreamCompetitionUseCasesImpl_Factory(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamCompetitionRepository> repositoryProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoStreamCompetitionUseCasesImpl get() {
    return provideInstance(dateTimeUseCasesProvider, configUseCasesProvider, repositoryProvider);
  }

  public static VideoStreamCompetitionUseCasesImpl provideInstance(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamCompetitionRepository> repositoryProvider) {
    // The providers are resolved in the order date-time, config, then repository. A failure in an
    // earlier provider skips the later ones and no instance is built.
    return new VideoStreamCompetitionUseCasesImpl(dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), repositoryProvider.get());
  }

  public static VideoStreamCompetitionUseCasesImpl_Factory create(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamCompetitionRepository> repositoryProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new VideoStreamCompetitionUseCasesImpl_Factory(dateTimeUseCasesProvider, configUseCasesProvider, repositoryProvider);
  }

  public static VideoStreamCompetitionUseCasesImpl newVideoStreamCompetitionUseCasesImpl(
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IVideoStreamCompetitionRepository repository) {
    return new VideoStreamCompetitionUseCasesImpl(dateTimeUseCases, configUseCases, repository);
  }
}
