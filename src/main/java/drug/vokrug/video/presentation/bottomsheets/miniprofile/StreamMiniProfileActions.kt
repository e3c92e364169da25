/*
 * Requests delivered through actionsFlow to show the user actions sheet, a moderator block for a
 * commentator or streamer, or a complaint. Each carries the user and stream ids it needs.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBSArgs

sealed class StreamMiniProfileActions {
    data class ShowActionsBottomSheet(val actionsBSArgs: StreamUserActionsBSArgs) : StreamMiniProfileActions()
    data class ShowModerBlockCommentator(val userId: Long, val streamId: Long) : StreamMiniProfileActions()
    data class ShowModerBlockStreamer(val streamerId: Long, val streamId: Long) : StreamMiniProfileActions()
    data class ShowComplaint(val userId: Long, val streamId: Long) : StreamMiniProfileActions()
}
