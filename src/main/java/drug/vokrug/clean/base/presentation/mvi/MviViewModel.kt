package drug.vokrug.clean.base.presentation.mvi

import androidx.lifecycle.LiveData

import io.reactivex.Flowable

/**
 * What an MVI view sees of its view model: it hands in its intents and renders the states.
 */
interface MviViewModel<I : MviIntent, S : MviViewState> {

    fun processIntents(intents: Flowable<I>)

    val statesLiveData: LiveData<S>
}
