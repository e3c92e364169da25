/*
 * Completes a QuestionnaireAnswerFragment after it is created by supplying three dependencies: an
 * MVI view model typed on QuestionnaireAnswerIntents and QuestionnaireAnswerViewState, a
 * questionnaire navigator and a QuestionnaireViewModelFactory. The view model passes through
 * MviBaseFragment_MembersInjector into the field of the MVI base fragment. Static helpers assign
 * the other two to the fragment's own fields.
 */
package drug.vokrug.profile.presentation.questionnaire;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.profile.IQuestionnaireNavigator;
import drug.vokrug.profile.di.QuestionnaireViewModelFactory;

import javax.inject.Provider;

public final class QuestionnaireAnswerFragment_MembersInjector implements MembersInjector<QuestionnaireAnswerFragment> {
  /**
   * Typed as the generic MviViewModel rather than a concrete class, so any binding for these
   * intent and state types satisfies it.
   */
  private final Provider<MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState>> viewModelProvider;

  private final Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider;

  private final Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider;

  public QuestionnaireAnswerFragment_MembersInjector(
      Provider<MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState>> viewModelProvider,
      Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.questionnaireNavigatorProvider = questionnaireNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionnaireAnswerFragment> create(
      Provider<MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState>> viewModelProvider,
      Provider<IQuestionnaireNavigator> questionnaireNavigatorProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    return new QuestionnaireAnswerFragment_MembersInjector(viewModelProvider, questionnaireNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireAnswerFragment instance) {
    // The base-class field is set first, then the navigator, then the factory. Each provider is
    // called once per injectMembers call.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectQuestionnaireNavigator(instance, questionnaireNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setters let a caller inject one field on its own. They write the fields directly, so
   * those fields must be visible from this package.
   */
  public static void injectQuestionnaireNavigator(QuestionnaireAnswerFragment instance,
      IQuestionnaireNavigator questionnaireNavigator) {
    instance.questionnaireNavigator = questionnaireNavigator;
  }

  public static void injectViewModelFactory(QuestionnaireAnswerFragment instance,
      QuestionnaireViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
