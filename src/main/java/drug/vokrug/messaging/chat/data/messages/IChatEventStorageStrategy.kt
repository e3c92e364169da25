/*
 * Strategy deciding how an incoming chat event enters a mutable event list.
 */
package drug.vokrug.messaging.chat.data.messages

import drug.vokrug.messaging.chat.domain.IChatEvent

internal interface IChatEventStorageStrategy {
    fun insert(list: MutableList<IChatEvent>, event: IChatEvent)
}
