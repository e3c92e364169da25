/*
 * Rx error consumer that passes every throwable to the shared handleThrowable routine.
 */
package drug.vokrug.uikit.widget.keyboard

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object MessagePanelActionItemHolderBindErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = handleThrowable(it)
}
