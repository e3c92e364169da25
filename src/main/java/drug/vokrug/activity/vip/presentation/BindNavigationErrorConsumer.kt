/*
 * Passes errors from the VIP-status navigation subscription to handleThrowable.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

object BindNavigationErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = handleThrowable(e)
}
