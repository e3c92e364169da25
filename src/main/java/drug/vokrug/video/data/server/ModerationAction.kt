/*
 * Gives ids 1 to 4 to actions on a stream viewer, from blocking comments to leaving the stream.
 */
package drug.vokrug.video.data.server

enum class ModerationAction(val id: Long) {
    USER_COMMENTS_BLOCKED(1),
    USER_COMMENTS_ALLOWED(2),
    USER_KICKED(3),
    USER_LEAVES_STREAM(4)
}
