package drug.vokrug.clean.base.presentation.mvi

import io.reactivex.FlowableTransformer

/**
 * Turns the actions of a screen into results.
 */
interface MviInteractor<A : MviAction, R : MviResult> {
    val actionProcessor: FlowableTransformer<A, R>
}
