/*
 * Reports errors from the countdown stream to the shared handleThrowable routine.
 */
package drug.vokrug.uikit.widget.countdowntimer

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object CountdownLogErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
