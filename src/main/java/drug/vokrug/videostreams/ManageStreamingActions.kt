/*
 * Streaming management actions coded 0 to 9; STOP is 0 though declared third.
 */
package drug.vokrug.videostreams

enum class ManageStreamingActions(val value: Long) {
    INIT(0x01),
    CONTINUE(0x02),
    STOP(0x00),
    VIEWER_MODERATION(0x03),
    RELOGIN_SUBSCRIBE(0x04),
    ADD_VIEWERS(0x05),
    ADD_MODERATOR(0x06),
    REMOVE_MODERATOR(0x07),
    GET_MODERATORS(0x08),
    TTS_PRICE(0x09)
}
