/*
 * RxJava error consumer that hands every throwable to the shared handleThrowable routine.
 */
package drug.vokrug.system.games.domain

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

internal object DefaultErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleThrowable(t)
    }
}
