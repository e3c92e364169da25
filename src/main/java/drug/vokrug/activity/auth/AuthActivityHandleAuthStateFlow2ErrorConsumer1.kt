/*
 * Rx error consumer for the second auth state flow that passes each throwable to handleThrowable.
 */
package drug.vokrug.activity.auth

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object AuthActivityHandleAuthStateFlow2ErrorConsumer1 : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		handleThrowable(e)
	}
}
