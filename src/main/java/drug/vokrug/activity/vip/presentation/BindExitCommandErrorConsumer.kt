/*
 * Passes errors from the exit-command subscription to handleThrowable.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object BindExitCommandErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = handleThrowable(e)
}
