/*
 * Creates QuestionnaireInterestsTagsViewModel instances for Dagger from the interests-tags use
 * cases and the user use cases. get() forwards to provideInstance, which resolves both providers
 * and calls the constructor, so every get() returns a new view model rather than a shared one.
 * create only stores the providers, so nothing is resolved until get() runs.
 */
package drug.vokrug.profile.presentation.interests.questionnaire;

import dagger.internal.Factory;

import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class QuestionnaireInterestsTagsViewModel_Factory implements Factory<QuestionnaireInterestsTagsViewModel> {
  private final Provider<IInterestsTagsUseCases> useCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public QuestionnaireInterestsTagsViewModel_Factory(
      Provider<IInterestsTagsUseCases> useCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public QuestionnaireInterestsTagsViewModel get() {
    return provideInstance(useCasesProvider, userUseCasesProvider);
  }

  /**
   * Resolves useCasesProvider before userUseCasesProvider. If either provider throws, no view
   * model is built.
   */
  public static QuestionnaireInterestsTagsViewModel provideInstance(
      Provider<IInterestsTagsUseCases> useCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new QuestionnaireInterestsTagsViewModel(useCasesProvider.get(), userUseCasesProvider.get());
  }

  public static QuestionnaireInterestsTagsViewModel_Factory create(
      Provider<IInterestsTagsUseCases> useCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new QuestionnaireInterestsTagsViewModel_Factory(useCasesProvider, userUseCasesProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no provider lookup.
   */
  public static QuestionnaireInterestsTagsViewModel newQuestionnaireInterestsTagsViewModel(
      IInterestsTagsUseCases useCases, IUserUseCases userUseCases) {
    return new QuestionnaireInterestsTagsViewModel(useCases, userUseCases);
  }
}
