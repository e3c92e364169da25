/*
 * Rx error consumer that hands every throwable to the shared handleThrowable.
 */
package drug.vokrug.uikit.widget.keyboard

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object MessagePanelCreateLayoutErrorConsumer1 : Consumer<Throwable> {
    override fun accept(it: Throwable) = handleThrowable(it)
}
