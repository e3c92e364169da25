/*
 * Ban-viewer case of the sealed ManageStreamViewingAnswer, carrying only a StreamInfo.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerBanViewer(
        val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
