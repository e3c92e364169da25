/*
 * Rx error consumer for onCreate subscriptions that passes any throwable to handleThrowable.
 */
package drug.vokrug.activity.auth

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object AuthActivityOnCreateErrorConsumer : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		handleThrowable(e)
	}
}
