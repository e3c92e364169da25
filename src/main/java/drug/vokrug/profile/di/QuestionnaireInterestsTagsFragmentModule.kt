/*
 * Has Dagger generate an Android injector subcomponent for QuestionnaireInterestsTagsFragment,
 * installing the view-model module so the fragment's view model can be resolved.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment

@Module
abstract class QuestionnaireInterestsTagsFragmentModule {

    @ContributesAndroidInjector(modules = [
        QuestionnaireInterestsTagsFragmentViewModelModule::class
    ])
    abstract fun getFragment(): QuestionnaireInterestsTagsFragment

}
