/*
 * Forwards any error from the create-time purchase result stream to handleThrowable.
 */
package drug.vokrug.stickers.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object CreateErrorConsumer: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
