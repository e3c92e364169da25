/*
 * Moderate-user case of ManageStreamViewingAnswer, carrying only a StreamInfo.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerModerateUser(
        val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
