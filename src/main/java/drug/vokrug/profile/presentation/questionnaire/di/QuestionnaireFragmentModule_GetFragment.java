/*
 * Puts a subcomponent builder into Dagger's injector-factory map, keyed by
 * QuestionnaireAnswerFragment, so dagger.android can inject that fragment; the subcomponent takes
 * its bindings from QuestionnaireFragmentViewModelModule.
 */
package drug.vokrug.profile.presentation.questionnaire.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment;

@dagger.Module(subcomponents = QuestionnaireFragmentModule_GetFragment.QuestionnaireAnswerFragmentSubcomponent.class)
public abstract class QuestionnaireFragmentModule_GetFragment {
  private QuestionnaireFragmentModule_GetFragment() {}

  /**
   * The builder is exposed as the AndroidInjector.Factory for this key, so an injection request
   * for the fragment class creates a new subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(QuestionnaireAnswerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuestionnaireAnswerFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = QuestionnaireFragmentViewModelModule.class)
  public interface QuestionnaireAnswerFragmentSubcomponent
      extends AndroidInjector<QuestionnaireAnswerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuestionnaireAnswerFragment> {}
  }
}
