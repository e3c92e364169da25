/*
 * Forwards any error from sticker buying to the shared handleThrowable routine.
 */
package drug.vokrug.stickers.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object BuyErrorConsumer: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
