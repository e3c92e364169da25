/*
 * Pairs a stream id with a user id as one navigation value.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

data class StreamUserNavigationAction(
    val streamId: Long,
    val userID: Long
)
