/*
 * Rx error consumer for the second auth state flow that forwards each throwable to
 * handleThrowable.
 */
package drug.vokrug.activity.auth

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object AuthActivityHandleAuthStateFlow2ErrorConsumer3 : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		handleThrowable(e)
	}
}
