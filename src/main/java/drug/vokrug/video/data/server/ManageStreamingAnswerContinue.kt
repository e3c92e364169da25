/*
 * A streaming answer that carries stream info with balance, earned withdrawal and withdrawal rate,
 * all as Long values.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamingAnswerContinue(
    val streamInfo: StreamInfo,
    val balance: Long,
    val earnedWithdraw: Long,
    val withdrawalRate: Long
) : ManageStreamingAnswer()
