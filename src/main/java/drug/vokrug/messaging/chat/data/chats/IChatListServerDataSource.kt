/*
 * Contract for requesting the chat list from an offset, observing answers as a Flowable, and
 * saving pinned chat ids.
 */
package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer

import io.reactivex.Flowable

interface IChatListServerDataSource {

    fun getChatsListAnswer(): Flowable<RequestChatsListAnswer>

    fun requestChatList(offset: Long, syncHistory: Boolean)

    fun savePinnedChatIdsToServer(settingStr: String)
}
