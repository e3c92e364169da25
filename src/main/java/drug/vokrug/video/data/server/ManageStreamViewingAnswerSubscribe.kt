/*
 * Carries only the StreamInfo, as the subscribe case of ManageStreamViewingAnswer.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamViewingAnswerSubscribe(val streamInfo: StreamInfo) : ManageStreamViewingAnswer()
