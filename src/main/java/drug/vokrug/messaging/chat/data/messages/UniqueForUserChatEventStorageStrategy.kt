package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

internal class UniqueForUserChatEventStorageStrategy : IChatEventStorageStrategy {
    override fun insert(list: MutableList<IChatEvent>, event: IChatEvent) {
        // keep only the newest event of the same type from the same user
        list
            .removeAll { it::class == event::class && it.userId == event.userId }
        // Added after the removal, so the new event survives and ends up last.
        list.add(event)
    }
}
