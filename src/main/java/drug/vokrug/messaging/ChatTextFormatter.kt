/*
 * Turns a chat message into one line of preview text. Text messages keep their own text, audio
 * messages show their duration, and the other known kinds map to localized strings.
 */
package drug.vokrug.messaging

import drug.vokrug.L10n
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage

import java.text.DecimalFormat

class ChatTextFormatter {

    companion object {
        private val decimalFormat = DecimalFormat("00")

        @JvmStatic
        fun format(message: IMessage): String {
            // Message types not listed here yield an empty string rather than an error.
            return when (message) {
                is TextMessage -> message.text
                is AudioMessage -> formatAudioMessage(message)
                is PhotoMessage -> L10n.localize("photo_message_text")
                is PresentMessage -> L10n.localize("present_message_text")
                is VideoMessage -> L10n.localize("video_message_text")
                is VoteMessage -> L10n.localize(if (message.vote) "vote_for_message_text" else "vote_against_message_text")
                is VideoStreamMessage -> L10n.localize("stream_message_text")
                else -> ""
            }
        }

        private fun formatAudioMessage(message: AudioMessage): String {
            // duration is in milliseconds: 125000 gives minute 2 and second 5, printed as
            // *audio*02:05. The 00 pattern pads each part to two digits but keeps longer minute
            // counts whole.
            val minute = (message.duration / 1000 / 60).toInt()
            val second = message.duration / 1000 % 60
            return String.format("*audio*%s:%s", decimalFormat.format(minute.toLong()), decimalFormat.format(second))
        }
    }
}
