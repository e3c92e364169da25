/*
 * Stream update answer for a super-like, which adds the paid currency to the shared user fields.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.VideoStreamPaid

data class SuperLikeStreamUpdateAnswer(
    val currency: VideoStreamPaid.Currency,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
