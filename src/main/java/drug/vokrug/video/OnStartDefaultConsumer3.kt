/*
 * Shared singleton Consumer of Throwable whose accept simply delegates to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object OnStartDefaultConsumer3 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
