/*
 * Describes edits to a chat as events, each tagged with the ChatPeer it targets, that turn a given
 * Chat into an updated copy through apply. The chatPeer field only names the intended chat; apply
 * does not check it against the Chat passed in. Because apply returns a copy and leaves its input
 * unchanged, events can be chained, each applied to the result of the previous one. Most
 * subclasses overwrite one field with a stored value, while the unread and participant events
 * compute the new value from the chat they receive.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

sealed class InternalChatChangeEvent(val chatPeer: ChatPeer) {

    abstract fun apply(chat: Chat): Chat

    class UpdateChatIdChatChangeEvent(chatPeer: ChatPeer, private val chatId: Long) :
            InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat) = chat.copy(id = chatId)
    }

    class TimestampChatChangeEvent(chatPeer: ChatPeer, private val timestamp: Long) :
            InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat) = chat.copy(timestamp = timestamp)
    }

    class TitleChatChangeEvent(chatPeer: ChatPeer, private val title: String) :
            InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat) = chat.copy(title = title)
    }

    class IsParticipantChatChangeEvent(chatPeer: ChatPeer, private val isParticipant: Boolean) :
            InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat) = chat.copy(isParticipant = isParticipant)
    }

    class MessageTtlChatChangeEvent(chatPeer: ChatPeer, private val messagesTtl: Long) :
            InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat) = chat.copy(messagesTtl = messagesTtl)
    }

    class UnreadCountChatChangeEvent(
            chatPeer: ChatPeer,
            private val applyStrategy: ApplyStrategy) : InternalChatChangeEvent(chatPeer) {

        enum class ApplyStrategy {
            INCREASE,
            SET_TO_ZERO
        }

        /**
         * INCREASE adds one to the current count, so 4 becomes 5; SET_TO_ZERO ignores the current
         * count.
         */
        override fun apply(chat: Chat): Chat {
            return when (applyStrategy) {
                ApplyStrategy.INCREASE -> chat.copy(unreadCount = chat.unreadCount + 1)
                ApplyStrategy.SET_TO_ZERO -> chat.copy(unreadCount = 0)
            }
        }
    }

    class HasMessageToTopChatChangeEvent(chatPeer: ChatPeer, private val hasMessageToTop: Boolean) :
            InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat) = chat.copy(hasMessageToTop = hasMessageToTop)
    }

    class ParticipantsListChangedChatChangeEvent(chatPeer: ChatPeer,
                                                 private val toAdd: List<Participant>,
                                                 private val toRemove: List<Long>) : InternalChatChangeEvent(chatPeer) {

        /**
         * Example: participants with ids 1 and 2, toAdd ids 2 and 3, and toRemove ids 1 and 9. Id
         * 2 is skipped as already present and id 9 matches nobody, so the result holds ids 2 and 3
         * and participantsCount is 2.
         */
        override fun apply(chat: Chat): Chat {
            val currentParticipantsIds = chat
                    .participants
                    .map { it.userId }

            val newParticipants = toAdd
                    .filter { !currentParticipantsIds.contains(it.userId) }

            // Each id is looked up only among the existing participants, taking the first match,
            // and ids absent from the chat are ignored; the later list subtraction drops every
            // element equal to a match.
            val participantsToRemove = toRemove
                    .mapNotNull { id ->
                        chat
                                .participants
                                .firstOrNull { it.userId == id }
                    }
            val updatedParticipants = (chat.participants + newParticipants) - participantsToRemove
            // The count is recomputed from the list size rather than adjusted from the old count.
            return chat.copy(participants = updatedParticipants, participantsCount = updatedParticipants.size.toLong())
        }
    }

    class UpdateParticipantChatChangeEvent(chatPeer: ChatPeer,
                                           private val participant: Participant) : InternalChatChangeEvent(chatPeer) {

        /**
         * A participant whose userId is not already in the list is not added, so in that case the
         * list keeps its old content.
         */
        override fun apply(chat: Chat): Chat {
            val updatedParticipants = chat
                    .participants
                    .map {
                        if (it.userId == participant.userId) participant else it
                    }
            return chat.copy(participants = updatedParticipants)
        }
    }

    class ResetParticipantsListInternalChatChangeEvent(chatPeer: ChatPeer,
                                                       private val participants: List<Participant>,
                                                       private val participantsCount: Long) : InternalChatChangeEvent(chatPeer) {

        override fun apply(chat: Chat): Chat {
            // Count and list are taken as given, so participantsCount need not equal
            // participants.size.
            return chat.copy(participantsCount = participantsCount, participants = participants)
        }
    }
}
