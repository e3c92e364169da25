/*
 * Adds a withdrawal rate to the comment answer, passing stream info and the comment-blocked flag
 * to ManageStreamViewingAnswerComment.
 */
package drug.vokrug.video.data.server

import drug.vokrug.videostreams.StreamInfo

class ManageStreamViewingAnswerWatching(streamInfo: StreamInfo, commentBlocked: Boolean, val withdrawalRate: Long) : ManageStreamViewingAnswerComment(streamInfo, commentBlocked)
