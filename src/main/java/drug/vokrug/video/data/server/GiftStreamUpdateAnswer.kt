/*
 * Gift update for a stream: gives the gift and animation by id and the VideoStreamPaid currency,
 * plus the userId, nick and user overridden from StreamUpdatesAnswer.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User
import drug.vokrug.videostreams.VideoStreamPaid

data class GiftStreamUpdateAnswer(
        val giftId: Long,
        val currency: VideoStreamPaid.Currency,
        val animationId: Long,
        override val userId: Long,
        override val nick: String,
        override val user: User
) : StreamUpdatesAnswer()
