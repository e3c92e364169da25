/*
 * Dagger factory that builds a QuestionnaireViewModelFactory through its constructor from the user
 * use cases and the onboarding use cases. Each get call resolves both providers and creates a new
 * instance.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class QuestionnaireViewModelFactory_Factory implements Factory<QuestionnaireViewModelFactory> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IOnboardingUseCases> onboardingUseCasesProvider;

  public QuestionnaireViewModelFactory_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
  }

  @Override
  public QuestionnaireViewModelFactory get() {
    return provideInstance(userUseCasesProvider, onboardingUseCasesProvider);
  }

  public static QuestionnaireViewModelFactory provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    // A constructor result cannot be null, so unlike the module-backed factories there is no null
    // check.
    return new QuestionnaireViewModelFactory(userUseCasesProvider.get(), onboardingUseCasesProvider.get());
  }

  public static QuestionnaireViewModelFactory_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    return new QuestionnaireViewModelFactory_Factory(userUseCasesProvider, onboardingUseCasesProvider);
  }

  public static QuestionnaireViewModelFactory newQuestionnaireViewModelFactory(
      IUserUseCases userUseCases, IOnboardingUseCases onboardingUseCases) {
    // Builds the instance straight from dependencies that are already resolved, without going
    // through the providers.
    return new QuestionnaireViewModelFactory(userUseCases, onboardingUseCases);
  }
}
