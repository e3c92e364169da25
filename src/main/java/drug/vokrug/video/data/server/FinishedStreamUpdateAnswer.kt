/*
 * Update for a finished stream: adds earnedCoins and earnedWithdraw to the userId, nick and user
 * it overrides from StreamUpdatesAnswer.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class FinishedStreamUpdateAnswer(
        val earnedCoins: Long,
        val earnedWithdraw: Long,
        override val userId: Long,
        override val nick: String,
        override val user: User
) : StreamUpdatesAnswer()
