/*
 * Supplies QuestionnaireNavigator to Dagger by resolving the onboarding use cases provider and
 * passing the result to the constructor. get() defers to the static provideInstance, create wraps
 * a provider in a factory, and newQuestionnaireNavigator builds from a dependency already
 * resolved.
 */
package drug.vokrug.profile.navigator;

import dagger.internal.Factory;

import drug.vokrug.onboarding.IOnboardingUseCases;

import javax.inject.Provider;

public final class QuestionnaireNavigator_Factory implements Factory<QuestionnaireNavigator> {
  private final Provider<IOnboardingUseCases> onboardingUseCasesProvider;

  public QuestionnaireNavigator_Factory(
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
  }

  @Override
  public QuestionnaireNavigator get() {
    return provideInstance(onboardingUseCasesProvider);
  }

  public static QuestionnaireNavigator provideInstance(
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    // The provider is looked up on every call, so each get() returns a new navigator and none is
    // cached.
    return new QuestionnaireNavigator(onboardingUseCasesProvider.get());
  }

  public static QuestionnaireNavigator_Factory create(
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    return new QuestionnaireNavigator_Factory(onboardingUseCasesProvider);
  }

  public static QuestionnaireNavigator newQuestionnaireNavigator(
      IOnboardingUseCases onboardingUseCases) {
    return new QuestionnaireNavigator(onboardingUseCases);
  }
}
