/*
 * RxJava error consumer that passes every throwable it receives on to the shared handleThrowable
 * routine.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

private object HandleMessageListAnswerErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        handleThrowable(throwable)
    }
}
