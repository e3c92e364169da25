/*
 * Capability flags whose ids are positions in the capabilities Boolean array; the ids jump from 4
 * to 15.
 */
package drug.vokrug.account.domain

enum class Capability(val id: Long) {
    CAN_MODERATE(0),
    CANNOT_ENTER_NUMBERS_IN_PROFILE(1),
    CANNOT_SEND_FRIENDSHIP_REQUEST(2),
    CAN_CREATE_ADVERTISING(3),
    CAN_ADD_PHONE(4),
    CAN_USE_WITHDRAWAL(15),
    CAN_START_VIDEO_STREAM(16),
    CAN_NOT_WATCH_VIDEO_STREAM(17)
}
