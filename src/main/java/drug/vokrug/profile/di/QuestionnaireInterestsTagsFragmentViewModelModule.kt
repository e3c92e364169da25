/*
 * Provides the questionnaire interests fragment's view model, typed as its interface, through a
 * fragment-scoped ViewModelProvider that uses the Dagger-built factory.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.interests.questionnaire.IQuestionnaireInterestsTagsViewModel
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsViewModel

@Module
class QuestionnaireInterestsTagsFragmentViewModelModule {

    /**
     * The fragment instance must be in the graph, which the injector subcomponent supplies;
     * requests during the fragment's life return the same stored view model.
     */
    @Provides
    fun provideViewModelInterface(
        fragment: QuestionnaireInterestsTagsFragment,
        factory: DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel>
    ): IQuestionnaireInterestsTagsViewModel = ViewModelProvider(
        fragment,
        factory
    ).get(QuestionnaireInterestsTagsViewModel::class.java)

}
