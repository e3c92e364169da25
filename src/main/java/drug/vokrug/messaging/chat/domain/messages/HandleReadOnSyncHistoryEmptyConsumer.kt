/*
 * RxJava consumer that accepts any value, null included, and deliberately does nothing.
 */
package drug.vokrug.messaging.chat.domain.messages

import io.reactivex.functions.Consumer

private object HandleReadOnSyncHistoryEmptyConsumer : Consumer<Any?> {
    override fun accept(ignored: Any?) {

    }
}
