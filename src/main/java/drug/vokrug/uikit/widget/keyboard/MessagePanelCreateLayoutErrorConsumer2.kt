/*
 * Rx error consumer that forwards each throwable to the shared handleThrowable.
 */
package drug.vokrug.uikit.widget.keyboard

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object MessagePanelCreateLayoutErrorConsumer2 : Consumer<Throwable> {
    override fun accept(it: Throwable) = handleThrowable(it)
}
