/*
 * Wraps one message with its display flags and picks its adapter view type from the message class,
 * the direction and, for photo, audio and video, the sending state. equalsParams compares the
 * subset of flags plus message time, separately from the generated data class equality. Several
 * flags are vars and can change after construction.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage

data class MessageChatItem(
    val message: IMessage,
    val avatarVisibility: AvatarVisibility,
    val sending: Boolean,
    var alwaysExpanded: Boolean = false,
    var addTopSpacing: Boolean = false,
    val clickable: Boolean = false,
    var hasMessageToTopDecoration: Boolean = false,
    val haveLink: Boolean = false
) : ChatItem {

    /**
     * Declared outside the constructor, so the generated equals, hashCode and copy ignore it.
     */
    var expandable = true

    // Adapter view types by message kind, direction and sending state
    override fun getViewType(income: Boolean) = when {
        // Branches are tried in order and the first match wins; outgoing with vote false gives 12.
        message is VoteMessage -> {
            when {
                income && message.vote -> 9
                income && !message.vote -> 11
                !income && message.vote -> 10
                else -> 12
            }
        }
        message is StickerMessage -> {
            if (income) 2 else 3
        }
        message is PhotoMessage -> {
            // Incoming photos ignore sending; outgoing photos get 25 while sending, otherwise 5.
            if (income) 4 else if (sending) 25 else 5
        }
        message is PresentMessage -> {
            if (income) 6 else 13
        }
        message is AudioMessage -> {
            if (income) 15 else if (sending) 24 else 16
        }
        message is VideoMessage -> {
            if (income) 21 else if (sending) 23 else 22
        }
        message is TextMessage -> {
            if (income) 0 else 1
        }
        message is VideoStreamMessage -> {
            if (income) 19 else 20
        }
        else -> {
            if (income) 42 else 43
        }
    }

    /**
     * Skips the message itself, avatarVisibility, clickable, haveLink and expandable, so different
     * messages with equal flags and time return true.
     */
    fun equalsParams(otherMessage: MessageChatItem): Boolean =
            sending == otherMessage.sending &&
            alwaysExpanded == otherMessage.alwaysExpanded &&
            addTopSpacing == otherMessage.addTopSpacing &&
            message.time == otherMessage.message.time &&
            hasMessageToTopDecoration == otherMessage.hasMessageToTopDecoration
}
