/*
 * Storage strategy that appends every event, keeping duplicates in arrival order.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

internal class KeepAllChatEventStorageStrategy : IChatEventStorageStrategy {
    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
        list.add(event)
    }
}
