/*
 * Binds IQuestionnaireNavigator to QuestionnaireNavigator, so injecting the interface yields the
 * concrete navigator.
 */
package drug.vokrug.profile.di

import dagger.Binds
import dagger.Module

import drug.vokrug.profile.IQuestionnaireNavigator
import drug.vokrug.profile.navigator.QuestionnaireNavigator

@Module
abstract class QuestionnaireUserModule {

    @Binds
    abstract fun navigator(navigator: QuestionnaireNavigator): IQuestionnaireNavigator

}
