/*
 * Mirrors the builder state but keeps old notifications whole instead of an Int list.
 */
package drug.vokrug.notifications.push.domain

data class NotificationsState(
        val old: List<NotificationDataWithImages>,
        val new: List<NotificationDataWithImages>,
        val typeToUpdate: String,
        val headsUp: Boolean
)
