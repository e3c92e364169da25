/*
 * Stream update carrying a diamond rating and today's diamond count, with user details.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class DiamondRatingChanged(
    val diamondRating: Long,
    val diamondsToday: Long,
    override val userId: Long,
    override val nick: String,
    override val user: User
) : StreamUpdatesAnswer()
