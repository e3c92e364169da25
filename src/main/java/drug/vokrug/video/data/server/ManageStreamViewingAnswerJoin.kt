/*
 * Join case of ManageStreamViewingAnswer: the StreamInfo plus comment-block, subscription and
 * follower values, uuid and token strings, withdrawalRate and minTtsPrice.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerJoin(
        val streamInfo: StreamInfo,
        val commentBlocked: Boolean,
        val isSubscribed: Boolean,
        val followersCount: Long,
        val uuid: String,
        val token: String,
        val withdrawalRate: Long,
        val minTtsPrice: Long
) : ManageStreamViewingAnswer()
