/*
 * Implements the repository on top of MessageToTopIntentDao, storing one record that pairs a chat
 * id with a message id. Reads map the DAO's record lists into domain states or data items.
 * Dropping takes one snapshot of a chat's records, deletes each of them and reports whether any
 * existed. Errors passed to handleMessageToTopError go out on the error flow, which every holder
 * of this user-scoped instance shares.
 */
package drug.vokrug.messaging.messagetotop.data

import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopData
import drug.vokrug.messaging.messagetotop.domain.model.DropSendMessageToTopResult
import drug.vokrug.messaging.messagetotop.domain.model.SendMessageToTopError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

@UserScope
class MessageToTopRepositoryImpl @Inject constructor(private val dao: MessageToTopIntentDao) : IMessageToTopRepository {

    /**
     * Hot relay with no replay, so a subscriber sees only the errors pushed after it subscribed.
     */
    private val errorProcessor = PublishProcessor.create<SendMessageToTopError>()

    override fun setMessageToTopActivated(chatId: Long, message: IMessage): Completable {
        return dao.insert(NextMessageToTopIntentEntity(chatId = chatId, messageId = message.id))
    }

    override fun getMessageToTopActivated(chatId: Long): Flowable<ChatMessageToTopActivatedState> {
        return dao
            .getForChat(chatId)
            .map {
                if (it.isEmpty()) {
                    ChatMessageToTopActivatedState.Inactive
                } else {
                    // When a chat has several records, only the message id of the first list entry
                    // is reported.
                    ChatMessageToTopActivatedState.Activated(it.first().messageId)
                }
            }
    }

    override fun getSendMessageToTopErrorFlow(): Flowable<SendMessageToTopError> {
        return errorProcessor
    }

    override fun handleMessageToTopError(error: SendMessageToTopError) {
        errorProcessor.onNext(error)
    }

    override fun dropSendMessageToTop(chatId: Long): Maybe<DropSendMessageToTopResult> {
        return dao
            .getForChat(chatId)
            .firstElement()
            .flatMap {
                if (it.isEmpty()) {
                    Maybe.just(DropSendMessageToTopResult.MESSAGE_TO_TOP_NOT_FOUND)
                } else {
                    Flowable
                        .fromIterable(it)
                        .flatMapCompletable { dao.delete(it) }
                        .andThen(Maybe.just(DropSendMessageToTopResult.MESSAGE_TO_TOP_DROPPED))
                }
            }
    }

    override fun getMessageToTopActivatedChatsData(): Flowable<List<ChatMessageToTopData>> {
        return dao
                .get()
                .mapList { ChatMessageToTopData(it.chatId, it.messageId) }
    }
}
