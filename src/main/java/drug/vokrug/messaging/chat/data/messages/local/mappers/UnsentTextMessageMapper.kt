package drug.vokrug.messaging.chat.data.messages.local.mappers

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.UnsentTextMessage

/**
 * Between an unsent text message and its row in chat_text_messages; the row's id is the
 * message's local id, and the peer type is stored by its code.
 */
object UnsentTextMessageMapper {

    fun toEntity(message: UnsentTextMessage): UnsentChatTextMessageEntity =
        UnsentChatTextMessageEntity(
            id = message.id,
            peerType = message.peer.type.code,
            peerId = message.peer.id,
            senderId = message.message.senderId,
            time = message.message.time,
            messagesTtl = message.message.messagesTtl,
            text = message.message.text,
            link = message.message.link,
            answer = message.answerType,
            toTop = message.toTop
        )

    fun toTextMessage(entity: UnsentChatTextMessageEntity): UnsentTextMessage =
        UnsentTextMessage(
            id = entity.id,
            peer = ChatPeer(ChatPeer.Type.values().first { it.code == entity.peerType }, entity.peerId),
            message = TextMessage(entity.id, entity.senderId, entity.time, entity.messagesTtl, entity.text, entity.link),
            answerType = entity.answer,
            toTop = entity.toTop
        )
}
