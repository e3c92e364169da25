/*
 * Carries a user id with its stream and hoster ids and an annotated statistics source.
 */
package drug.vokrug.video.domain

import drug.vokrug.stats.UnifyStatistics

data class ShowUserInfo(
        val userId: Long,
        val streamHosterId: Long,
        val streamId: Long,
        @UnifyStatistics.ClientScreenStreamShortProfileSource val statSource: String
)
