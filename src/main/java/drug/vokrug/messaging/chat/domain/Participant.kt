/*
 * One chat member: inviter, received and read message ids, and a role bit mask.
 */
package drug.vokrug.messaging.chat.domain

data class Participant(
    val userId: Long,
    val inviterId: Long,
    val firstReceivedMessageId: Long,
    val lastReceivedMessageId: Long,
    val lastReadMessageId: Long,
    val roleMask: Long
) {
    enum class Role (val mask: Long) {
        ROLE_DELETE_USERS(0x2L),
        ROLE_EDIT_TITLE(0x4L),
        /**
         * Long.MAX_VALUE sets every non-sign bit, so this mask also contains both other role bits.
         */
        ROLE_CREATOR(Long.MAX_VALUE)
    }
}
