/*
 * Moderators-list case of ManageStreamViewingAnswer: the StreamUserModer entries, in list order,
 * alongside the StreamInfo.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamUserModer

data class ManageStreamViewingAnswerModeratorsList(
        val moderators: List<StreamUserModer>,
        val streamInfo: StreamInfo
) : ManageStreamViewingAnswer()
