/*
 * RxJava error consumer that passes each Throwable it receives to the handleThrowable extension.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

private class DeleteHistoryErrorConsumer<T> : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.handleThrowable()
    }
}
