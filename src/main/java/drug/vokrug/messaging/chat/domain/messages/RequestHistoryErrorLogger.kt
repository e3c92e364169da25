/*
 * RxJava error consumer that hands every throwable it receives to the shared handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object RequestHistoryErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
