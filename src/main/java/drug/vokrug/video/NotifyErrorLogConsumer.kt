/*
 * RxJava error consumer that forwards every throwable to the shared handleThrowable routine.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object NotifyErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
