/*
 * Stateless RxJava error consumer that forwards each throwable unchanged to handleThrowable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object RemoveGhostMessagesSecondErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
