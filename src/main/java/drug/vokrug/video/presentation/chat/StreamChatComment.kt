/*
 * Carries one chat comment; toString lists its fields and a StreamTextToSpeech built from
 * ttsIdResource and diamondAmount for text-to-speech comments, and returns an empty string for any
 * other type.
 */
package drug.vokrug.video.presentation.chat

data class StreamChatComment(
    val id: Long,
    val type: String,
    val userId: Long,
    val text: String,
    val ttsIdResource: Long = 0L,
    val diamondAmount: Long = 0L
) {
    override fun toString(): String =
        if (type == StreamCommentType.TEXT_TO_SPEECH.type) {
            val ttsInfo = StreamTextToSpeech(ttsIdResource, diamondAmount)
            "{" +
                    "id: $id, " +
                    "type: $type, " +
                    "userId: $userId, " +
                    "text: $text, " +
                    "$ttsInfo" +
                    "}"
        } else ""
}
