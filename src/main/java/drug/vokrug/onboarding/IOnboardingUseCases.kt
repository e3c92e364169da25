/*
 * Declares the onboarding use cases: starting a flow from an OnboardingState, marking steps
 * finished, and exposing steps and state as Flowable streams.
 */
package drug.vokrug.onboarding

import drug.vokrug.profile.ProfileFieldsFillIn
import io.reactivex.Flowable

interface IOnboardingUseCases {
    fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>)
    val onboardingStep: Flowable<OnboardingStep>
    val onboardingStateFlow: Flowable<OnboardingState>
    /**
     * statParam defaults to an empty string, so callers may omit it.
     */
    fun startOnboarding(
        state: OnboardingState,
        openScreenFrom: String,
        statParam: String = ""
    )
    fun setOnboardingStepFinished(step: OnboardingStep)
    fun checkServerResponseForProfileCompleteness(data: Array<Any>): Boolean
    val profileFieldsWizardState: ProfileFieldsWizardState
    val profileDataPhotoSelectionEnabled: Boolean
    val dateOfBirthPredefiningState: Boolean
}
