package drug.vokrug.clean.base.presentation.mvi.base

import androidx.lifecycle.ViewModel

import drug.vokrug.clean.base.presentation.mvi.MviAction
import drug.vokrug.clean.base.presentation.mvi.MviIntent
import drug.vokrug.clean.base.presentation.mvi.MviResult
import drug.vokrug.clean.base.presentation.mvi.MviViewModel
import drug.vokrug.clean.base.presentation.mvi.MviViewState

import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

/**
 * The MVI loop: intents become actions (actionFromIntent), an interactor turns actions into
 * results, and the reducer folds the results into view states.
 *
 * intentsSubject keeps the latest intent, so one sent before the state stream subscribes (from a
 * subclass's init) still reaches it.
 */
abstract class BaseViewModel<I : MviIntent, A : MviAction, R : MviResult, S : MviViewState> : ViewModel(), MviViewModel<I, S> {

    protected val intentsSubject: BehaviorProcessor<I> = BehaviorProcessor.create()

    abstract val reducer: BiFunction<S, R, S>

    abstract fun actionFromIntent(intent: I): A
}
