/*
 * Leave case of ManageStreamViewingAnswer, carrying only a StreamInfo.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerLeave(
        val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
