/*
 * Error consumer for RxJava subscriptions that hands each received Throwable to handleThrowable.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object ShareMessageErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.handleThrowable()
    }

}
