/*
 * Sends chat requests through the server data source and turns the untyped response arrays into
 * domain results. Each request method reads response elements by index and cast, then uses
 * onErrorReturn to turn any error into a value: a DgvgRemoteException becomes ERROR, and anything
 * else becomes TIMEOUT or Timeout. Cast or index failures inside map land there too, so the
 * returned Maybe does not emit errors. requestChat also tracks peers with a request in flight, so
 * a repeat call for the same peer gets an IN_PROGRESS failure instead of a second request.
 * closeChat and complaintChat send requests and return nothing.
 */
package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection

import drug.vokrug.DgvgRemoteException
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.parseChat
import drug.vokrug.messaging.chat.data.parseMeta
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases

import io.reactivex.Maybe

import javax.inject.Inject

import kotlin.reflect.cast

class ChatsServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val userUseCases: IUserUseCases
) : IChatsServerDataSource {

    /**
     * Peers whose chat request is active. A peer is added before the request and removed on
     * success, on error and in doFinally, which also runs on dispose, so a cancelled request does
     * not leave its peer blocked.
     */
    private val chatsRequests = mutableSetOf<ChatPeer>()

    override fun requestChat(peer: ChatPeer, chatGetter: (Long) -> Chat?): Maybe<RequestChatResult> {
        // defer runs the in-progress check and the add at subscription time, not when requestChat
        // is called, so a Maybe that is never subscribed leaves no entry in chatsRequests.
        return Maybe.defer<RequestChatResult> {
        if (chatsRequests.contains(peer)) {
            Maybe.just(RequestChatResult.Failure(AnswerType.IN_PROGRESS) as RequestChatResult)
        } else {
            chatsRequests.add(peer)
            serverDataSource
                .request(
                CHAT_INFO,
                peer.serverParam()
            )
            .map {
                // Element 0 holds the chat collection and element 1 the meta array; chatGetter and
                // userUseCases are handed to parseChat to fill in the chat.
                val chat = parseChat(it[0] as ICollection, chatGetter, userUseCases)
                val meta = parseMeta(it[1] as Array<Long>)
                chatsRequests.remove(peer)
                RequestChatResult.Success(chat, meta) as RequestChatResult
            }
            .onErrorReturn { throwable ->
                chatsRequests.remove(peer)
                when (throwable) {
                    is DgvgRemoteException -> RequestChatResult.Failure(AnswerType.ERROR)
                    else -> RequestChatResult.Failure(AnswerType.TIMEOUT)
                }
            }
            .doFinally { chatsRequests.remove(peer) }
        }
        }
    }

    /**
     * When the response has a third element, each user collection in it is passed to userGetter
     * before the participants are built, so callers get user data as a side effect of the map.
     */
    override fun requestParticipants(chatId: Long, userGetter: (ICollection) -> Unit): Maybe<Pair<AnswerType, List<Participant>>> {
        return serverDataSource
            .request(
                CHAT_PARTICIPANTS,
                arrayOf(
                    chatId,
                    100L,
                    0L
                ),
                true
            )
            .map {
                //data[0] //complete, hasMore
                if (it.size >= 3) {
                    (it[2] as Array<ICollection>).forEach { rawData ->
                        userGetter(rawData)
                    }
                }

                // Each entry is cast to Array<Long>, and its first six values fill Participant in
                // order. An entry with fewer than six values throws, which yields TIMEOUT with an
                // empty list.
                val participants = (it[1] as Array<Any>)
                    .map(Array<Long>::class::cast)
                    .map { rawParticipant ->
                        Participant(
                            rawParticipant[0],
                            rawParticipant[1],
                            rawParticipant[2],
                            rawParticipant[3],
                            rawParticipant[4],
                            rawParticipant[5]
                        )
                    }
                AnswerType.SUCCESS to participants
            }
            .onErrorReturn { throwable ->
                val answerType =
                    if (throwable is DgvgRemoteException) AnswerType.ERROR else AnswerType.TIMEOUT
                answerType to emptyList<Participant>()
            }
    }

    override fun closeChat(chatId: Long) {
        serverDataSource
                .requestWithIgnoreResult(
                        CHAT_CLOSE,
                        chatId
                )
    }

    override fun addChatParticipants(chatId: Long, userIds: List<Long>): Maybe<AddChatParticipantsResult> {
        return serverDataSource
                .request(
                    CHAT_ADD_USERS,
                    chatId,
                    userIds.toTypedArray()
                )
                .map {
                    // too many participants
                    if (it[0] == 1) return@map AddChatParticipantsResult.TooManyParticipants

                    // If element 0 is not 1, it is read as an array of two-value long arrays and
                    // made into a map keyed by the first value. A key that repeats keeps its last
                    // value, e.g. [[5,1],[5,2]] gives {5=2}.
                    val addedUsersIdsRoles = (it[0] as Array<Any>)
                            .map { rawArray ->
                                val longArray = rawArray as Array<Long>
                                Pair(longArray[0], longArray[1])
                            }
                            .toMap()
                    return@map AddChatParticipantsResult.Success(addedUsersIdsRoles)
                }
                .onErrorReturn { throwable ->
                    return@onErrorReturn when (throwable) {
                        is DgvgRemoteException -> AddChatParticipantsResult.Error
                        else -> AddChatParticipantsResult.Timeout
                    }
                }
    }

    override fun removeChatParticipant(chatId: Long, userIds: List<Long>): Maybe<RemoveChatParticipantsResult> {
        return serverDataSource
                .request(
                    CHAT_DELETE_USERS,
                    chatId,
                    userIds.toTypedArray()
                )
                .map { data ->
                    val removed = data[0] as Array<Long>
                    // Element 0 holds the removed ids, wrapped in Success. The cast widens the
                    // result to the base type, so map and onErrorReturn yield the same type.
                    return@map removed
                        .toList()
                        .let(RemoveChatParticipantsResult::Success)
                        .let(RemoveChatParticipantsResult::class::cast)
                }
                .onErrorReturn { throwable ->
                    return@onErrorReturn when (throwable) {
                        is DgvgRemoteException -> RemoveChatParticipantsResult.Error
                        else -> RemoveChatParticipantsResult.Timeout
                    }
                }
    }

    /**
     * Reports the peer with the fixed reason value; no outcome is returned to the caller.
     */
    override fun complaintChat(peer: ChatPeer) {
        serverDataSource.requestWithIgnoreResult(
                COMPLAINT_CHAT,
                COMPLAINT_REASON_ABSENT,
                peer.serverParam()
        )
    }

    override fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerType, Boolean>> {
        return serverDataSource
            .request(
                CHAT_EDIT_TITLE,
                chatId,
                title
            )
            .map {
                // The server's boolean goes back with SUCCESS, so a false answer still carries
                // SUCCESS; only errors give ERROR or TIMEOUT, and those always pair with false.
                val success = it[0] as Boolean
                //TODO: show some error toast?
                AnswerType.SUCCESS to success
            }
            .onErrorReturn { throwable ->
                val answerType = if (throwable is DgvgRemoteException) AnswerType.ERROR else AnswerType.TIMEOUT
                answerType to false
            }
    }

    override fun createGroupChat(userIds: List<Long>, participantCreator: (Long) -> Participant): Maybe<Pair<AnswerType, Chat?>> {
        return serverDataSource
            .request(
                CHAT_CREATE,
                userIds.toTypedArray(),
                ""
            )
            .map {
                // A response with fewer than two elements gives SUCCESS with a null chat.
                // Otherwise element 0 supplies the chat id and timestamp, and element 1 supplies
                // the added user ids.
                if(it.size > 1) {
                    val longs = it[0] as Array<Long>
                    val addedUsersIds = it[1] as Array<Long>

                    // Destructuring reads the first two values; a shorter array throws, which
                    // becomes TIMEOUT with a null chat.
                    val (chatId, timestamp) = longs

                    // The chat is built locally and not fetched. Its title is empty and its
                    // counters start at zero. participantsCount equals the number of added ids,
                    // e.g. three ids give participantsCount 3 and three participants made by
                    // participantCreator.
                    val chat = Chat(
                        chatId,
                        timestamp,
                        "",
                        dialog = false,
                        isParticipant = true,
                        messagesTtl = 0,
                        unreadCount = 0,
                        participantsCount = addedUsersIds.size.toLong(),
                        participants = addedUsersIds.map { userId -> participantCreator(userId) }
                    )
                    AnswerType.SUCCESS to chat
                }  else AnswerType.SUCCESS to null

            }
            .onErrorReturn { throwable ->
                val answerType = if (throwable is DgvgRemoteException) AnswerType.ERROR else AnswerType.TIMEOUT
                answerType to null
            }
    }

    override fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<Pair<AnswerType, Long>> {
        return serverDataSource
            .request(
                SET_GHOST_CHAT_TTL,
                peer.serverParam(),
                ttl
            )
            .map {
                // The returned TTL is the server's element 0, not the ttl argument; failures pair
                // with 0L.
                val serverTTL = it[0] as Long
                AnswerType.SUCCESS to serverTTL
            }
            .onErrorReturn { throwable ->
                val answerType = if (throwable is DgvgRemoteException) AnswerType.ERROR else AnswerType.TIMEOUT
                answerType to 0L
            }
    }

    companion object {

        /**
         * Request codes, passed as the first argument to request or requestWithIgnoreResult.
         */
        private const val CHAT_INFO = 148
        private const val CHAT_ADD_USERS = 143
        private const val CHAT_DELETE_USERS = 144
        private const val CHAT_EDIT_TITLE = 145
        private const val CHAT_PARTICIPANTS = 160
        private const val CHAT_CLOSE = 150
        private const val CHAT_CREATE = 141
        private const val COMPLAINT_CHAT = 164
        private const val SET_GHOST_CHAT_TTL = 190

        private const val COMPLAINT_REASON_ABSENT = 7L
    }
}
