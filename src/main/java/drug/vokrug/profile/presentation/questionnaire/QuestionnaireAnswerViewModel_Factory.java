/*
 * Produces QuestionnaireAnswerViewModel objects from a single QuestionnaireInteractor provider.
 * get() calls provideInstance, which resolves the interactor and constructs a new view model on
 * each call. create wraps a provider, and newQuestionnaireAnswerViewModel takes an interactor the
 * caller already holds.
 */
package drug.vokrug.profile.presentation.questionnaire;

import dagger.internal.Factory;

import drug.vokrug.profile.domain.aboutmyself.QuestionnaireInteractor;

import javax.inject.Provider;

public final class QuestionnaireAnswerViewModel_Factory implements Factory<QuestionnaireAnswerViewModel> {
  private final Provider<QuestionnaireInteractor> interactorProvider;

  public QuestionnaireAnswerViewModel_Factory(
      Provider<QuestionnaireInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public QuestionnaireAnswerViewModel get() {
    return provideInstance(interactorProvider);
  }

  public static QuestionnaireAnswerViewModel provideInstance(
      Provider<QuestionnaireInteractor> interactorProvider) {
    // The interactor is fetched anew on each call and is not cached in this factory.
    return new QuestionnaireAnswerViewModel(interactorProvider.get());
  }

  public static QuestionnaireAnswerViewModel_Factory create(
      Provider<QuestionnaireInteractor> interactorProvider) {
    return new QuestionnaireAnswerViewModel_Factory(interactorProvider);
  }

  public static QuestionnaireAnswerViewModel newQuestionnaireAnswerViewModel(
      QuestionnaireInteractor interactor) {
    return new QuestionnaireAnswerViewModel(interactor);
  }
}
