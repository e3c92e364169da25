/*
 * Contract for reading mega chat settings, state, and the last or newest message as streams, each
 * message paired with an unread count, and for setting its visibility in the chats list.
 */
package drug.vokrug.messaging

import io.reactivex.Flowable

import kotlin.Pair

interface IMegaChatUseCases {

    fun getEnabled(): Flowable<Boolean>
    fun getCompactView(): Flowable<Boolean>
    fun getMegaChatState(): Flowable<MegaChatState>
    fun getLastMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>>
    fun getNewMessageAndUnreadCount(): Flowable<Pair<MegaChatShortMessage, Int>>

    fun setVisibleInChatsList(visible: Boolean)
}
