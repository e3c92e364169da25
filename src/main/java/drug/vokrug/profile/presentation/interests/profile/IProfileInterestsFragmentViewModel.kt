/*
 * Contract for the fragment's view model: view-state and action streams come out, and intents go
 * in through execute.
 */
package drug.vokrug.profile.presentation.interests.profile

import io.reactivex.Flowable

interface IProfileInterestsFragmentViewModel {

    fun getViewStateFlow(): Flowable<ProfileInterestsFragmentViewState>
    fun getActionsFlow(): Flowable<ProfileInterestsFragmentActions>

    fun execute(intent: ProfileInterestsFragmentIntents)
}
