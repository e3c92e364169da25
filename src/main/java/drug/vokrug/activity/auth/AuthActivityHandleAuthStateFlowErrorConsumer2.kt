/*
 * Rx error consumer for the auth state flow that hands any throwable to handleThrowable.
 */
package drug.vokrug.activity.auth

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object AuthActivityHandleAuthStateFlowErrorConsumer2 : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		handleThrowable(e)
	}
}
