/*
 * Immutable pair of flags for the post and stream notification toggles.
 */
package drug.vokrug.activity.profile

data class NotificationToggleViewState(
    val notifyOnPosts: Boolean,
    val notifyOnStreams: Boolean
)
