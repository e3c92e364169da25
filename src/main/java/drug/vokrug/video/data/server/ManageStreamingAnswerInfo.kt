/*
 * A streaming answer that wraps only the stream's StreamInfo.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

data class ManageStreamingAnswerInfo(val streamInfo: StreamInfo) : ManageStreamingAnswer()
