/*
 * Requests the chat list from the server and publishes each parsed answer, or a timeout or error
 * answer, on one processor that callers read through getChatsListAnswer. Only one request runs at
 * a time. Pinned chat ids are sent to the server as a setting string, and this class returns
 * nothing from that call.
 */
package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.chat.data.parseChat
import drug.vokrug.messaging.chat.data.parseMessage
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

@UserScope
class ChatListServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val userUseCases: IUserUseCases
) : IChatListServerDataSource {

    companion object {
        const val GET_CHATS = 149
        const val PUT_SETTING_ON_SERVER = 80
        const val PINNED_CHAT_IDS = 39
    }

    private var chatsListRequest: Disposable = Disposables.disposed()
    /**
     * PublishProcessor keeps no past values, so a subscriber must be attached before
     * requestChatList to receive that request's answer.
     */
    private val chatListAnswerProcessor = PublishProcessor.create<RequestChatsListAnswer>()

    override fun requestChatList(offset: Long, syncHistory: Boolean) {
        when {
            // While the previous request's subscription is not disposed, the call does nothing,
            // and its offset and syncHistory are lost.
            !chatsListRequest.isDisposed -> return
            else -> chatsListRequest = serverDataSource.request(
                    GET_CHATS, arrayOf(
                        20L, offset
                    )
            ).subscribe({
                // The answer's first element is a Boolean array, and its second entry is read as
                // hasMore.
                val hasMore = (it[0] as Array<Boolean>)[1]
                val chatMessageArray = it[1] as Array<ICollection>
                val list = mutableListOf<Pair<Chat, IMessage?>>()
                // Each entry holds a chat collection, which may be followed by a message
                // collection. If there is no second element, or it is null, the chat is paired
                // with null.
                chatMessageArray.forEach {
                    val i = it.iterator()
                    val chatCollection = i.next() as ICollection
                    val messageCollection = if (i.hasNext()) i.next() as ICollection? else null
                    // the chat getter returns null: participants are requested again when the chat is opened
                    val chat = parseChat(chatCollection, { null }, userUseCases)
                    // parseMessage returns a pair, and only its second part is kept as the
                    // message.
                    val message = messageCollection?.let { messageCollection ->
                        parseMessage(messageCollection)
                    }?.second
                    list.add(Pair(chat, message))
                }
                // The success answer carries the pairs in the order the server sent them, together
                // with the syncHistory flag passed in, so subscribers can tell which call it
                // answers.
                chatListAnswerProcessor.onNext(
                        RequestChatsListAnswer(
                                AnswerType.SUCCESS, list, hasMore, syncHistory
                        )
                )
            }, {
                // Timeouts reach subscribers as TIMEOUT. Any other error reaches them as ERROR,
                // and errors that are not remote are logged as well.
                when (it) {
                    is DgvgCommandTimeoutException -> chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerType.TIMEOUT))
                    is DgvgRemoteException -> chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerType.ERROR))
                    else -> {
                        CrashCollector.logException(it)
                        chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerType.ERROR))
                    }
                }
            })
        }
    }

    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> = chatListAnswerProcessor

    override fun savePinnedChatIdsToServer(settingStr: String) {
        // The arguments are the setting id 39 followed by the string.
        serverDataSource.requestWithIgnoreResult(
                PUT_SETTING_ON_SERVER, arrayOf(
                PINNED_CHAT_IDS,
                settingStr
        )
        )
    }
}
