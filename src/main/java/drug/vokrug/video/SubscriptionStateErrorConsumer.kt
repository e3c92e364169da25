/*
 * RxJava Consumer of Throwable that hands each error to handleThrowable as received.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object SubscriptionStateErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
