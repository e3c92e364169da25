/*
 * Viewer-side stream actions, each mapped to a numeric code 0 through 7.
 */
package drug.vokrug.videostreams

enum class ManageStreamViewingAction(val value: Long) {
    LEAVE(0x00),
    JOIN(0x01),
    WATCHING(0x02),
    LIKE(0x03),
    COMMENT(0x04),
    RELOGIN_SUBSCRIBE(0x05),
    MODERATE_USER(0x06),
    GET_ACTIVE_MODERATORS(0x07)
}
