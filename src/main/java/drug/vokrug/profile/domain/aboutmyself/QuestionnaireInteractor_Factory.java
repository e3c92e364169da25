/*
 * Supplies QuestionnaireInteractor to Dagger by resolving the user use cases provider and passing
 * it to the constructor. get() defers to the static provideInstance, create wraps a provider in a
 * factory, and newQuestionnaireInteractor builds from a dependency already resolved.
 */
package drug.vokrug.profile.domain.aboutmyself;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class QuestionnaireInteractor_Factory implements Factory<QuestionnaireInteractor> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public QuestionnaireInteractor_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public QuestionnaireInteractor get() {
    return provideInstance(userUseCasesProvider);
  }

  public static QuestionnaireInteractor provideInstance(
      Provider<IUserUseCases> userUseCasesProvider) {
    // No instance is kept, so each call yields a new interactor built from a fresh provider
    // lookup.
    return new QuestionnaireInteractor(userUseCasesProvider.get());
  }

  public static QuestionnaireInteractor_Factory create(
      Provider<IUserUseCases> userUseCasesProvider) {
    return new QuestionnaireInteractor_Factory(userUseCasesProvider);
  }

  public static QuestionnaireInteractor newQuestionnaireInteractor(IUserUseCases userUseCases) {
    return new QuestionnaireInteractor(userUseCases);
  }
}
