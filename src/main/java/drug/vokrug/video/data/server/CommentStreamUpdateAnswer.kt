/*
 * Stream update carrying a user's comment with its type, TTS content id and diamond amount, plus
 * sender details.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.CommentType

data class CommentStreamUpdateAnswer (
    val text: String,
    val commentType: CommentType,
    override val userId: Long,
    override val nick: String,
    override val user: User,
    val idTtsContent: Long,
    val diamondAmount: Long
) : StreamUpdatesAnswer()
