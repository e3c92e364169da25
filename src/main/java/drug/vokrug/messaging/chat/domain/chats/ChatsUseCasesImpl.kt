package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.Participant

// Extensions for Chat

fun Chat.realChat(): Boolean = id > 0
/**
 * Null for non-positive ids, since those are not real chats.
 */
fun Chat.peer(): ChatPeer? = if (realChat()) ChatPeer(ChatPeer.Type.CHAT, id) else null
fun Chat.isGhost(): Boolean = messagesTtl > 0
val Chat.isGhost: Boolean @JvmName("isGhostChat") get() = isGhost()
@JvmName("isGhostOf") fun isGhost(chat: Chat): Boolean = chat.isGhost()
/**
 * Non-dialog chats always yield null, even when the user is listed.
 */
fun Chat.currentUserParticipant(currentUserId: Long): Participant? =
    if (this.dialog) participants.find { it.userId == currentUserId } else null
/**
 * For example, a count of 10 with 3 loaded gives false.
 */
fun Chat.isCompleteParticipantList(): Boolean = participantsCount == participants.size.toLong()
@JvmName("isCompleteParticipantListOf") fun isCompleteParticipantList(chat: Chat): Boolean = chat.isCompleteParticipantList()

// Extensions for IMessage

fun IMessage.isGhostMessage(): Boolean = messagesTtl > 0
val IMessage.isGhostMessage: Boolean @JvmName("isGhostMessageItem") get() = isGhostMessage()

// Extensions for ChatPeer

fun ChatPeer.isRealPeer(): Boolean = id > 0

// Extensions for Participant

fun Participant.hasRole(role: Participant.Role) : Boolean = (this.roleMask and role.mask) != 0L
