/*
 * Builds StreamOnboardingUseCasesImpl by constructor injection from four dependencies: config,
 * preferences, user and stream-moderator use cases. create() only stores the providers. Each get()
 * calls provideInstance, which resolves all four providers and constructs a new object, so
 * repeated calls never return the same instance from this class. newStreamOnboardingUseCasesImpl
 * does the same construction with dependencies that the caller has already resolved.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class StreamOnboardingUseCasesImpl_Factory implements Factory<StreamOnboardingUseCasesImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  /**
   * The moderator use cases come from the same domain package as the class being built, so no
   * import is needed.
   */
  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  public StreamOnboardingUseCasesImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
  }

  @Override
  public StreamOnboardingUseCasesImpl get() {
    return provideInstance(configUseCasesProvider, prefUseCasesProvider, userUseCasesProvider, moderatorsUseCasesProvider);
  }

  public static StreamOnboardingUseCasesImpl provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    // The providers are resolved left to right, in the constructor's parameter order. An exception
    // from any of them aborts construction before later providers are queried.
    return new StreamOnboardingUseCasesImpl(configUseCasesProvider.get(), prefUseCasesProvider.get(), userUseCasesProvider.get(), moderatorsUseCasesProvider.get());
  }

  public static StreamOnboardingUseCasesImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    // The factory keeps the providers themselves, not their values, so any resolution is deferred
    // until each get().
    return new StreamOnboardingUseCasesImpl_Factory(configUseCasesProvider, prefUseCasesProvider, userUseCasesProvider, moderatorsUseCasesProvider);
  }

  public static StreamOnboardingUseCasesImpl newStreamOnboardingUseCasesImpl(
      IConfigUseCases configUseCases, IPrefsUseCases prefUseCases, IUserUseCases userUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases) {
    return new StreamOnboardingUseCasesImpl(configUseCases, prefUseCases, userUseCases, moderatorsUseCases);
  }
}
