/*
 * RxJava error consumer that passes every throwable it receives to handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object RemoveGhostMessagesFirstErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
