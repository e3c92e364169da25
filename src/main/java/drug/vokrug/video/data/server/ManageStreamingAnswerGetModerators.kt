/*
 * A streaming answer listing the stream's moderators with a maximum count; this class does not
 * check the list size against that limit.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamUserModer

data class ManageStreamingAnswerGetModerators(val streamInfo: StreamInfo, val moderators: List<StreamUserModer>, val moderatorsMaxCount: Long) : ManageStreamingAnswer()
