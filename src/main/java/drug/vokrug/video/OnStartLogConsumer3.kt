/*
 * Forwards any throwable it receives to handleThrowable and holds no state of its own.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object OnStartLogConsumer3 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
