/*
 * Registers a Dagger Android injector for QuestionnaireAnswerFragment with
 * QuestionnaireFragmentViewModelModule installed, so each injected fragment gets its view model
 * binding.
 */
package drug.vokrug.profile.presentation.questionnaire.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment

@Module
abstract class QuestionnaireFragmentModule {
    @ContributesAndroidInjector(modules = [ QuestionnaireFragmentViewModelModule::class ])
    abstract fun getFragment(): QuestionnaireAnswerFragment
}
