/*
 * Rx error consumer for the second auth state flow that hands any throwable to handleThrowable.
 */
package drug.vokrug.activity.auth

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object AuthActivityHandleAuthStateFlow2ErrorConsumer2 : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		handleThrowable(e)
	}
}
