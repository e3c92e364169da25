/*
 * Notification item reported to IContent consumers as NOTIFICATION, with standard featuring.
 */
package drug.vokrug.content

import drug.vokrug.user.User

data class ContentNotification(
        override val id: Long,
        val notificationType: NotificationType,
        val timestamp: Long,
        val aggregateCounter: Long,
        val userList: List<User>,
        val postIdList: List<Long>,
        val message: String) : IContent {

    override val type = IContent.Type.NOTIFICATION

    override val featured = IContent.Featured.STANDARD

    /**
     * Zero is a constant here and is not derived from the user list, post ids or message.
     */
    override val presetHeight = 0

}
