/*
 * Error consumer for RxJava subscriptions; each throwable goes to handleThrowable unchanged.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object ObserveLikeClicksLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
