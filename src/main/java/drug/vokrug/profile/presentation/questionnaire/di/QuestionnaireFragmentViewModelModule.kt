/*
 * Gives the questionnaire answer fragment its view model typed only as the MviViewModel interface
 * over its intents and view state, so the fragment depends on the contract rather than the
 * concrete class.
 */
package drug.vokrug.profile.presentation.questionnaire.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerIntents
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewState

@Module
class QuestionnaireFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: QuestionnaireAnswerFragment,
            factory: DaggerViewModelFactory<QuestionnaireAnswerViewModel>): MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState> {
        // Scoped to the fragment, the provider returns the instance already held in that
        // fragment's ViewModelStore and uses the factory only the first time, so state survives
        // configuration changes.
        return ViewModelProvider(fragment, factory).get(QuestionnaireAnswerViewModel::class.java)
    }
}
