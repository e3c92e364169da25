/*
 * RxJava error consumer that forwards each received throwable, unchanged, to the shared
 * handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object MessageCreatingStateChangeErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
