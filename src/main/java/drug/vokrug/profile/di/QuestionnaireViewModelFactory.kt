/*
 * Builds QuestionnaireViewModel from a SavedStateHandle given at creation time, combined with the
 * user and onboarding use cases that Dagger injects into the factory.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.SavedStateHandle

import drug.vokrug.clean.base.dagger.ViewModelSavedStateHandleFactory
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewModel
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class QuestionnaireViewModelFactory @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val onboardingUseCases: IOnboardingUseCases,
) : ViewModelSavedStateHandleFactory<QuestionnaireViewModel> {

    /**
     * Each call returns a new view model built around the handle the caller passes in.
     */
    override fun create(handle: SavedStateHandle): QuestionnaireViewModel {
        return QuestionnaireViewModel(userUseCases, onboardingUseCases, handle)
    }
}
