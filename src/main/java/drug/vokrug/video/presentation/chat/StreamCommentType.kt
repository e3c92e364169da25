/*
 * Maps each comment kind to the string value it is identified by.
 */
package drug.vokrug.video.presentation.chat

enum class StreamCommentType(val type: String) {
    CHAT_COMMENT("chatComment"),
    TEXT_TO_SPEECH("textToSpeech")
}
