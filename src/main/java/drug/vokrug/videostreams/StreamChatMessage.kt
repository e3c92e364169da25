/*
 * A chat entry whose text defaults to empty, ttsId and diamondAmount to zero.
 */
package drug.vokrug.videostreams

data class StreamChatMessage(
        val id: Long,
        val userId: Long,
        val commentType: CommentType,
        val time: Long,
        val text: String = "",
        val ttsId: Long = 0,
        val diamondAmount: Long = 0
)
