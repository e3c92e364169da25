/*
 * Passes every error it consumes as an RxJava Consumer to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object StreamInfoErrorLogger: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
