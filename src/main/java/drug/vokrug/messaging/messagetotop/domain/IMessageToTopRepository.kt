/*
 * Domain contract for per-chat state: activating, looking up and dropping records, plus an error
 * channel that handleMessageToTopError feeds and getSendMessageToTopErrorFlow reads.
 */
package drug.vokrug.messaging.messagetotop.domain

import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopData
import drug.vokrug.messaging.messagetotop.domain.model.DropSendMessageToTopResult
import drug.vokrug.messaging.messagetotop.domain.model.SendMessageToTopError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IMessageToTopRepository {
    /**
     * Only the message's id is stored with the chat id.
     */
    fun setMessageToTopActivated(chatId: Long, message: IMessage): Completable
    fun getMessageToTopActivated(chatId: Long): Flowable<ChatMessageToTopActivatedState>
    fun getSendMessageToTopErrorFlow(): Flowable<SendMessageToTopError>
    fun handleMessageToTopError(error: SendMessageToTopError)
    /**
     * Reports whether any record existed for the chat, then removes them all.
     */
    fun dropSendMessageToTop(chatId: Long): Maybe<DropSendMessageToTopResult>
    fun getMessageToTopActivatedChatsData(): Flowable<List<ChatMessageToTopData>>
}
