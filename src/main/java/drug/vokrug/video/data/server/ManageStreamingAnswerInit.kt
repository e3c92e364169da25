/*
 * A streaming answer pairing stream info with a StreamAuth value; neither property can be null.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamInfo

data class ManageStreamingAnswerInit(
    val streamInfo: StreamInfo,
    val auth: StreamAuth
    ) : ManageStreamingAnswer()
