/*
 * Turns loosely typed server payloads (iterable collections and arrays whose elements are cast by
 * position) into domain messages, conversation events, chats, chat meta and send results.
 * parseEvent picks a branch by a numeric type code: type 1 calls parseChat with a getter that
 * always returns null, and type 7 calls parseMessage and drops the chat id it returns. Title,
 * new-message and TTL events take their last message id from the caller's lastMessageIdGetter.
 * Input with too few elements or the wrong types throws from the casts, iterators or `!!`; nothing
 * here catches it.
 */
package drug.vokrug.messaging.chat.data

import com.ralvilin.util.ICollection
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.NewChatEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.ReceivedChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TtlChangeChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.UnsupportedChatEvent
import drug.vokrug.messaging.chat.domain.UnsupportedMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.StreamingTypes

/**
 * The head array holds message id, chat id, sender id, date, type code and last-change stamp in
 * that order, and the result pairs the chat id with the parsed message. Any type code with no
 * branch becomes an UnsupportedMessage.
 */
fun parseMessage(raw: ICollection): Pair<Long, IMessage> {
    val it = raw.iterator()
    val head = it.next() as Array<Long>
    val msgId = head[0]
    val chatId = head[1]
    val senderId = head[2]
    val date = head[3]
    val type = head[4].toInt()
    val lastChange = head[5]

    // skip unused element
    it.next()

    // Body and signature are optional trailing elements and become null when missing. Only a
    // collection body gets an iterator, so the present, photo, audio and video branches throw at
    // `!!` for a body of any other kind.
    val body = if (it.hasNext()) it.next() else null
    val bodyIt = (body as? ICollection)?.iterator()

    val signature = if (it.hasNext()) it.next() else null

    val message = when (type) {
        // A missing text body becomes an empty string.
        IMessage.Type.TEXT.code -> TextMessage(msgId, senderId, date, lastChange, body as String? ?: "", signature as String?)
        IMessage.Type.VOTE_FOR.code -> VoteMessage(msgId, senderId, date, lastChange, true)
        IMessage.Type.VOTE_AGAINST.code -> VoteMessage(msgId, senderId, date, lastChange, false)
        IMessage.Type.PRESENT.code -> {
            PresentMessage(msgId, senderId, date, lastChange,
                            bodyIt!!.next() as Long,
                            bodyIt.next() as String?)
        }
        // The sticker branch casts the body straight to Long and does not read it as a collection.
        IMessage.Type.STICKER.code -> StickerMessage(msgId, senderId, date, lastChange,
                body as Long)
        IMessage.Type.PHOTO.code -> {
            // The first body element is a Long array read at indices 0, 1 and 2, and the second
            // element is the stream flag.
            val photoInfo = bodyIt!!.next() as Array<Long>
            val isStream = bodyIt.next() as Boolean
            PhotoMessage(msgId, senderId, date, lastChange,
                    photoInfo[0],
                    isStream,
                    photoInfo[1],
                    photoInfo[2])
        }
        IMessage.Type.SHARE_STREAM.code -> {
            // In this branch the signature slot is read as a Long, and a non-Long value becomes
            // null. Two more optional elements follow: a public flag that defaults to false and a
            // streaming type code.
            val title = signature as? Long
            val isPublic = if (it.hasNext()) it.next() as Boolean else false
            val streamType = if(it.hasNext()) {
                val typeValue = it.next() as Long
                // A code that matches no StreamingTypes value, for example 99, falls back to
                // PUBLIC, as does a missing code.
                StreamingTypes.values().firstOrNull { it.value.toLong() == typeValue } ?: StreamingTypes.PUBLIC
            } else {
                StreamingTypes.PUBLIC
            }
            VideoStreamMessage(msgId, senderId, date, lastChange,
                    body as Long,
                    title,
                    isPublic, streamType)
        }
        IMessage.Type.AUDIO.code -> {
            val audioInfo = bodyIt!!.next() as Array<Long>
            val listenedIt = bodyIt.next() as Boolean
            AudioMessage(msgId, senderId, date, lastChange,
                    audioInfo[0],
                    listenedIt,
                    audioInfo[1]*1000,
                    false)
        }
        IMessage.Type.VIDEO.code -> {
            // Video bodies use the same layout as audio bodies: an info array plus a flag, with
            // the same ×1000 scaling.
            val audioInfo = bodyIt!!.next() as Array<Long>
            val listenedIt = bodyIt.next() as Boolean
            VideoMessage(msgId, senderId, date, lastChange,
                    audioInfo[0],
                    listenedIt,
                    audioInfo[1]*1000,
                    false)
        }
        else -> UnsupportedMessage(msgId, senderId, date, lastChange)
    }

    return chatId to message
}

/**
 * data[0] is the chat id and data[1] the type code, and each branch reads later slots by its own
 * layout. The result is a list because leave and join payloads may name several users. An empty id
 * array gives an empty list.
 */
fun parseEvent(data: Array<out Any?>, serverTime: Long, lastMessageIdGetter: (ChatPeer) -> Long, userUseCases: IUserUseCases?): List<IConversationEvent> {
    val chatId = data[0] as Long
    val type = data[1] as Long
    when (type) {
        0L -> {
            val user = data[2] as Long
            val start = data[3] as Boolean
            // Typing and recording events are stamped with the caller's serverTime, not a time
            // taken from the payload.
            return listOf(TypingChatEvent(chatId, user, 0, start, serverTime))
        }
        1L -> {
            val owner = data[2] as Long
            // The null getter means every participant of the new chat is built fresh, and none is
            // reused from a cached chat.
            val chat = parseChat(data[3] as ICollection, { null }, userUseCases)
            return listOf(NewChatEvent(chatId, owner, 0, chat))
        }
        2L -> {
            // Here the owner comes from index 1 of an array, while typing, read and received
            // events read it as a plain Long.
            val owner = (data[2] as Array<Long>)[1]
            val ids = data[3] as Array<Long>
            return ids.map { ParticipantLeftChatEvent(chatId, it, owner) }
        }
        3L -> {
            val owner = (data[2] as Array<Long>)[1]
            // Each entry is a Long array whose index 0 and index 1 feed the event.
            val participantsInfo = (data[3] as Array<Any?>).map { it as Array<Long> }
            return participantsInfo.map { NewParticipantChatEvent(chatId, it[0], owner, it[1]) }
        }
        4L -> {
            val lastTitle = data[2] as String
            val owner = data[3] as Long
            val lastMessageId = lastMessageId(chatId, lastMessageIdGetter)
            return listOf(TitleChatEvent(chatId, owner, lastMessageId, lastTitle))
        }
        5L -> {
            val owner = data[2] as Long
            val lastMessageId = data[3] as Long
            return listOf(ReadChatEvent(chatId, owner, lastMessageId))
        }
        6L -> {
            val owner = data[2] as Long
            val lastMessageId = data[3] as Long
            return listOf(ReceivedChatEvent(chatId, owner, lastMessageId))
        }
        7L -> {
            val message = parseMessage(data[2] as ICollection).second
            val owner = message.senderId
            // getOrNull allows a payload without slot 4. A missing or non-Boolean value counts as
            // false.
            val isDeletableChat = data.getOrNull(4) as? Boolean
            val lastMessageId = lastMessageId(chatId, lastMessageIdGetter)
            return listOf(NewMessageEvent(chatId, owner, lastMessageId, message, isDeletableChat ?: false))
        }
        8L -> {
            val user = data[2] as Long
            val start = data[3] as Boolean
            return listOf(RecordingChatEvent(chatId, user, 0, start, serverTime))
        }
        9L -> {
            // data[2] holds who made the change at index 0 and the interval at index 1.
            val whoChanged = (data[2] as Array<Long>)[0]
            val interval = (data[2] as Array<Long>)[1]
            val lastMessageId = lastMessageId(chatId, lastMessageIdGetter)
            return listOf(TtlChangeChatEvent(chatId, whoChanged, lastMessageId, interval))
        }
    }
    // Type codes outside 0–9 fall through the `when` statement to this event, which has zero owner
    // and message id.
    return listOf(UnsupportedChatEvent(chatId, 0,0))
}

private fun lastMessageId(chatId: Long, lastMessageIdGetter: (ChatPeer) -> Long): Long {
    // The getter receives the chat id wrapped as a CHAT-type peer.
    return lastMessageIdGetter(ChatPeer(ChatPeer.Type.CHAT, chatId))
}

fun parseChat(rawChat: ICollection, chatGetter: (Long) -> Chat?, userUseCases: IUserUseCases?): Chat {
    val it = rawChat.iterator()

    // The payload is read in this order: a Long info array, the chat name, a Boolean array and the
    // participant collections.
    val info = it.next() as Array<Long>
    val chatName = it.next() as String
    val boolInfo = it.next() as Array<Boolean>

    val chatId = info[0]
    val chat = chatGetter(chatId)

    val participants = it.next() as Array<ICollection>

    // Each participant collection goes through the shared-user protocol in order. With a null
    // userUseCases every user is null, and the `!!` below then throws for any non-empty list.
    val users = participants.map { userUseCases?.userProtocol?.getSharedUser(it) }
    // reuse the known participant if the chat already has one with this user id
    val participantsObj = users.map { user ->
        val userId = user?.userId!!
        chat?.participants?.firstOrNull { it.userId == userId } ?: Participant(userId, userId, 0, 0, 0, 0)
    }

    // The info array supplies index 4, then 5, 2 and 3 to the constructor. The first two booleans
    // are passed as index 1 before index 0.
    return Chat(chatId,
            info[4],
            chatName,
            boolInfo[1],
            boolInfo[0],
            info[5],
            info[2],
            info[3],
            participantsObj,
            if (boolInfo.size > 2) boolInfo[2] else false)
}

/**
 * The Long array holds a privacy bitmask, a binding code and a gift value. A privacy type whose id
 * bit is set in the mask is OK, and any other type takes its state from the binding code. For
 * example, with mask 5, type id 4 gives 5 and 4 = 4, so it is OK, while type id 2 gives 0 and so
 * uses the binding state. toInt keeps only the low 32 bits of the mask.
 */
fun parseMeta(longs: Array<Long>): ChatMeta {
    val privacySettings = longs[0]
    val binding = longs[1]
    val gift = longs[2]
    return ChatMeta(Privacy.Type.values().associate { it to (if ((privacySettings.toInt() and it.id) != 0) Privacy.State.OK else binding.toState()) }, gift)
}

/**
 * A code that matches no Privacy.State id maps to OK.
 */
private fun Long.toState() = Privacy.State.values().firstOrNull { it.id == this.toInt() } ?: Privacy.State.OK

/**
 * A null message id means the send failed, and slot 1 is then an error code. For example, [null,
 * 2] gives SPAM, and codes such as 5 or 14 give UNKNOWN_ERROR. On success, slot 2 is read as the
 * date, and slot 1 is passed on as the last field.
 */
fun parseMessageAnswer(dataFromServer: Array<out Any?>): ParseMessageState {
    val messageId = dataFromServer[0] as Long?
    val errorCode = dataFromServer[1] as Long
    if (messageId == null) {
        val state = when (errorCode.toInt()) {
            0 -> SendingMessageState.State.NO_USER
            1 -> SendingMessageState.State.IGNORE
            2 -> SendingMessageState.State.SPAM
            3 -> SendingMessageState.State.WRONG_CHARACTER
            4 -> SendingMessageState.State.NOT_PURCHASED
            15 -> SendingMessageState.State.NOT_ENOUGH_MTT_BALANCE
            else -> SendingMessageState.State.UNKNOWN_ERROR
        }
        // Failed sends carry zeros for date, message id and code.
        return ParseMessageState(state,0,0,0)
    } else {
        val date = dataFromServer[2] as Long
        return ParseMessageState(SendingMessageState.State.SUCCESS, date, messageId, errorCode)
    }
}
