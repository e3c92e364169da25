/*
 * Pairs the user id and stream id passed together as arguments.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

data class StreamUserBSArgs(val userId: Long, val streamId: Long)
