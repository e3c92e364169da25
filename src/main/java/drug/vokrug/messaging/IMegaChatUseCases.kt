package drug.vokrug.messaging

import io.reactivex.Flowable

import kotlin.Pair

interface IMegaChatUseCases {

    val enabled: Flowable<Boolean>
    val compactView: Flowable<Boolean>
    val megaChatState: Flowable<MegaChatState>
    /**
     * Each pair holds a short message and an unread count.
     */
    val lastMessageAndUnreadCount: Flowable<Pair<MegaChatShortMessage, Int>>
    val newMessageAndUnreadCount: Flowable<Pair<MegaChatShortMessage, Int>>

    /**
     * Takes a visibility flag; it returns nothing.
     */
    fun setVisibleInChatsList(visible: Boolean)
}
