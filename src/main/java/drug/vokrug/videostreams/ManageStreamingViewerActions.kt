/*
 * Viewer moderation actions coded 1 to 3; no action uses 0.
 */
package drug.vokrug.videostreams

enum class ManageStreamingViewerActions(val action: Long) {
    DISABLE_COMMENTS(0x01),
    ENABLE_COMMENTS(0x02),
    KICK_VIEWER(0x03),
}
