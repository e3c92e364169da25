/*
 * Storage strategy that leaves the event list untouched, so events mapped to it are never stored.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

internal class IgnoreChatEventStorageStrategy : IChatEventStorageStrategy {
    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
        // ignore event
    }
}
