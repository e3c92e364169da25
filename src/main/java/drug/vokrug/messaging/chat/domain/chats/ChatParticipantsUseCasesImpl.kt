/*
 * Handles the current user's view of chat participants. Add and remove requests go to the chats
 * repository, and the code builds avatar id lists and nick strings from a chat's participants. It
 * also turns incoming conversation events into participant changes that it writes back to the
 * repository. setNewConversationEvents subscribes four filtered streams into one shared
 * CompositeDisposable, and destroy clears it, so each setNewConversationEvents call should be
 * paired with a later destroy. When the current user is removed or leaves, the chat is also marked
 * as one the user no longer belongs to.
 */
package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.ReceivedChatEvent
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import kotlin.math.max

@UserScope
class ChatParticipantsUseCasesImpl @Inject internal constructor(
    private val chatsRepository: IChatsRepository,
    private val userUseCases: IUserUseCases
) : IChatParticipantsUseCases {

    // Puts the current user's participant after everyone else
    private class ParticipantsComparator(val chat: Chat, val currentUserId: Long) : Comparator<Participant> {
        /**
         * Returns 1 when first is the current user's participant, so it sorts after the other.
         * Returns 0 for any pair without that participant, and Kotlin's sortedWith is stable, so
         * other participants keep their stored order. The current user's participant is looked up
         * again on every comparison.
         */
        override fun compare(first: Participant, second: Participant): Int {
            val currentUserParticipant = chat.currentUserParticipant(currentUserId)
            if (first == currentUserParticipant) {
                return 1
            } else if (second == currentUserParticipant) {
                return -1
            }
            return 0
        }
    }

    /**
     * Read once at construction, so every method compares against the same id for the lifetime of
     * this instance.
     */
    private val currentUserId = userUseCases.getCurrentUserId()
    private val compositeDisposable = CompositeDisposable()

    override fun destroy() {
        // clear disposes every event subscription but leaves the container usable, so a later
        // setNewConversationEvents can add new ones.
        compositeDisposable.clear()
    }

    override fun addChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<AddChatParticipantsResult> {
        return chatsRepository.addChatParticipants(chatId, usersIds)
    }

    override fun removeChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<RemoveChatParticipantsResult> {
        // The side effect runs only for a Success result whose removed ids include the current
        // user, and it marks the chat as not participated. Every other result passes through
        // unchanged.
        return chatsRepository.removeChatParticipant(chatId, usersIds)
                .doOnSuccess { result ->
                    if (result is RemoveChatParticipantsResult.Success) {
                        val removedUserIds = result.removedUserIds
                        if (removedUserIds.contains(currentUserId)) {
                            val peer = ChatPeer(ChatPeer.Type.CHAT, chatId)
                            updateChat(InternalChatChangeEvent.IsParticipantChatChangeEvent(peer, false))
                        }
                    }
                }
    }

    override fun getUsersIdsForAva(chat: Chat): List<Long> {
        // A dialog yields its single opponent, or an empty list when no other participant is
        // stored.
        if (chat.dialog) {
            val dialogOpponentId = getDialogOpponentId(chat)
            return dialogOpponentId?.let { listOf(it) } ?: emptyList()
        }
        // The current user is sorted last and then filtered out, so the result is the other
        // participants in stored order. For example, [me, 5, 7] gives [5, 7].
        return chat.participants
            .asSequence()
            .sortedWith(ParticipantsComparator(chat, currentUserId))
            .map { it.userId }
            .filter { it != currentUserId }
            .toList()
    }

    override fun getParticipantsNicks(chat: Chat): String {
        val participants = chat.participants
        return participants.asSequence()
                .sortedWith(ParticipantsComparator(chat, currentUserId))
                .map { it.userId }
                .let { ids ->
                    if (chat.isParticipant && participants.none { it.userId == currentUserId }) {
                        ids + currentUserId
                    } else {
                        ids
                    }
                }
                .joinToString(", ", transform = (userUseCases)::getNickOrName)
    }

    override fun opponent(chat: Chat): Participant? {
        return if (chat.dialog) {
            // Returns the first stored participant who is not the current user. It returns null
            // for non-dialog chats, or when only the current user is present.
            chat.participants.firstOrNull { it.userId != currentUserId }
        } else null
    }

    override fun getDialogOpponentId(chat: Chat): Long? {
        return opponent(chat)?.userId
    }

    override fun createParticipant(userId: Long, inviterId: Long): Participant {
        // A user who invites themselves gets the creator role, and anyone else gets the edit-title
        // role's mask. The three numeric fields start at 0.
        val role = if (userId == inviterId) {
            Participant.Role.ROLE_CREATOR
        } else {
            Participant.Role.ROLE_EDIT_TITLE
        }
        return Participant(userId, inviterId, 0, 0, 0, role.mask)
    }

    override fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>) {
        // Each handler subscribes to allEvents on its own, so the flowable gets four separate
        // subscribers.
        handleParticipantLeftChatEvent(allEvents)
        handleNewParticipantChatEvent(allEvents)
        handleReadChatEvent(allEvents)
        handleReceivedChatEvent(allEvents)
    }

    private fun handleParticipantLeftChatEvent(allEvents: Flowable<IConversationEvent>) {
        val subscription = allEvents
                .filter { it is ParticipantLeftChatEvent }
                .map { it as ParticipantLeftChatEvent }
                .subscribe({ event ->
                    val peer = ChatPeer(ChatPeer.Type.CHAT, event.chatId)
                    val leftUserId = event.userId
                    // The participant flag changes only when the leaving user is the current user.
                    // The id is then removed from the participants list for any leaving user.
                    if (userUseCases.isCurrentUser(leftUserId)) {
                        updateChat(InternalChatChangeEvent.IsParticipantChatChangeEvent(peer, false))
                    }
                    val change = InternalChatChangeEvent.ParticipantsListChangedChatChangeEvent(peer, emptyList(), listOf(leftUserId))
                    updateChat(change)
                }, {
                    // An error ends only this subscription. The other three handlers keep running.
                    handleThrowable(it)
                })
        compositeDisposable.add(subscription)
    }

    private fun handleNewParticipantChatEvent(allEvents: Flowable<IConversationEvent>) {
        val subscription = allEvents
                .filter { it is NewParticipantChatEvent }
                .map { it as NewParticipantChatEvent }
                .subscribe({ event ->
                    val newParticipant = Participant(
                            event.userId,
                            -1L, // stub
                            event.afterMessageId,
                            event.afterMessageId,
                            0, // stub
                            event.role
                    )
                    // The event's afterMessageId seeds two of the new participant's message-id
                    // fields. The change goes straight to the repository as a one-item list.
                    chatsRepository.updateChat(
                            listOf(InternalChatChangeEvent.ParticipantsListChangedChatChangeEvent(
                                    ChatPeer(ChatPeer.Type.CHAT, event.chatId),
                                    toAdd = listOf(newParticipant),
                                    toRemove = listOf()
                            ))
                    )
                }, {
                    handleThrowable(it)
                })
        compositeDisposable.add(subscription)
    }


    private fun handleReceivedChatEvent(allEvents: Flowable<IConversationEvent>) {
        // Events for chats the repository does not hold are dropped. In the subscriber, a missing
        // chat or a participant who is not in the chat also ends handling with no update.
        val subscription = allEvents
                .filter { it is ReceivedChatEvent }
                .map { it as ReceivedChatEvent }
                .map { event ->
                    val peer = ChatPeer(ChatPeer.Type.CHAT, event.chatId)
                    peer to event
                }.filter { (peer, _) ->
                    chatsRepository.hasChat(peer)
                }.map { (peer, event) ->
                    chatsRepository.optionalChat(peer) to event
                }
                .subscribe({ (optChat, event) ->
                    val chat = optChat ?: return@subscribe
                    val participant = chat.participants.find { it.userId == event.userId } ?: return@subscribe
                    val peer = ChatPeer(ChatPeer.Type.CHAT, chat.id)
                    // max keeps the received pointer from moving backwards. For example, a stored
                    // value of 120 and an event at 100 leaves 120.
                    val updated = participant.copy(lastReceivedMessageId = max(event.afterMessageId, participant.lastReceivedMessageId))
                    chatsRepository.updateChat(
                            listOf(InternalChatChangeEvent.UpdateParticipantChatChangeEvent(peer, updated))
                    )
                }, {
                    handleThrowable(it)
                })
        compositeDisposable.add(subscription)
    }

    private fun handleReadChatEvent(allEvents: Flowable<IConversationEvent>) {
        val subscription = allEvents
                .filter { it is ReadChatEvent }
                .map { it as ReadChatEvent }
                .map { event ->
                    val peer = ChatPeer(ChatPeer.Type.CHAT, event.chatId)
                    peer to event
                }.filter { (peer, _) ->
                    chatsRepository.hasChat(peer)
                }.map { (peer, event) ->
                    chatsRepository.optionalChat(peer) to event
                }
                .subscribe({ (optChat, event) ->
                    val chat = optChat ?: return@subscribe
                    val participant = chat.participants.find { it.userId == event.userId } ?: return@subscribe
                    val peer = ChatPeer(ChatPeer.Type.CHAT, chat.id)
                    // A read event advances both the received and the read pointers, each only
                    // forward. For example, received 90 and read 80 with an event at 100 sets both
                    // to 100.
                    val updated = participant.copy(
                            lastReceivedMessageId = max(event.afterMessageId, participant.lastReceivedMessageId),
                            lastReadMessageId = max(event.afterMessageId, participant.lastReadMessageId)
                    )
                    chatsRepository.updateChat(
                            listOf(InternalChatChangeEvent.UpdateParticipantChatChangeEvent(peer, updated))
                    )
                }, {
                    handleThrowable(it)
                })
        compositeDisposable.add(subscription)
    }

    /**
     * Wraps one change in a list, because the repository's updateChat takes a batch.
     */
    private fun updateChat(element: InternalChatChangeEvent) {
        chatsRepository.updateChat(listOf(element))
    }
}
