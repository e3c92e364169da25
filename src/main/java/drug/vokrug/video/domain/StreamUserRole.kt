/*
 * Roles a user can hold in a stream: streamer, moderator or viewer.
 */
package drug.vokrug.video.domain

enum class StreamUserRole {
    STREAMER,
    MODERATOR,
    VIEWER
}
