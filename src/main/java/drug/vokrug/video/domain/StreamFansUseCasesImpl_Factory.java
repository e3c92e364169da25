/*
 * Builds StreamFansUseCasesImpl by constructor injection. get() passes the three stored providers
 * to provideInstance, which resolves each one and calls the constructor. Each get() therefore
 * yields a new instance. newStreamFansUseCasesImpl skips the providers for callers that already
 * hold the dependencies.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class StreamFansUseCasesImpl_Factory implements Factory<StreamFansUseCasesImpl> {
  private final Provider<IVideoStreamFansRatingRepository> repositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public StreamFansUseCasesImpl_Factory(
      Provider<IVideoStreamFansRatingRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public StreamFansUseCasesImpl get() {
    return provideInstance(repositoryProvider, configUseCasesProvider, userUseCasesProvider);
  }

  public static StreamFansUseCasesImpl provideInstance(
      Provider<IVideoStreamFansRatingRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // The arguments follow StreamFansUseCasesImpl's constructor order: repository, config use
    // cases, then user use cases. They are resolved left to right, so a provider that throws stops
    // construction.
    return new StreamFansUseCasesImpl(repositoryProvider.get(), configUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static StreamFansUseCasesImpl_Factory create(
      Provider<IVideoStreamFansRatingRepository> repositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Only stores the providers; none of them is resolved until get() runs.
    return new StreamFansUseCasesImpl_Factory(repositoryProvider, configUseCasesProvider, userUseCasesProvider);
  }

  public static StreamFansUseCasesImpl newStreamFansUseCasesImpl(
      IVideoStreamFansRatingRepository repository, IConfigUseCases configUseCases,
      IUserUseCases userUseCases) {
    return new StreamFansUseCasesImpl(repository, configUseCases, userUseCases);
  }
}
