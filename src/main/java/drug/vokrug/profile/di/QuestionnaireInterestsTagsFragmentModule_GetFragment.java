/*
 * Dagger Android module that registers a subcomponent for injecting
 * QuestionnaireInterestsTagsFragment.
 */
package drug.vokrug.profile.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment;

@dagger.Module(subcomponents = QuestionnaireInterestsTagsFragmentModule_GetFragment.QuestionnaireInterestsTagsFragmentSubcomponent.class)
public abstract class QuestionnaireInterestsTagsFragmentModule_GetFragment {
  /**
   * A private constructor keeps the module from being instantiated.
   */
  private QuestionnaireInterestsTagsFragmentModule_GetFragment() {}

  /**
   * Puts the subcomponent builder into the injector factory map under the fragment's class, so an
   * injection request for that fragment type finds this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(QuestionnaireInterestsTagsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuestionnaireInterestsTagsFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent installs the questionnaire view model module, so its bindings are available
   * when the fragment is injected.
   */
  @Subcomponent(
      modules = QuestionnaireInterestsTagsFragmentViewModelModule.class
  )
  public interface QuestionnaireInterestsTagsFragmentSubcomponent extends AndroidInjector<QuestionnaireInterestsTagsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuestionnaireInterestsTagsFragment> {
    }
  }
}
