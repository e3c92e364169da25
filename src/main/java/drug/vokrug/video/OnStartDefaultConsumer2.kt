/*
 * Error sink for RxJava streams: each received throwable is passed to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object OnStartDefaultConsumer2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
