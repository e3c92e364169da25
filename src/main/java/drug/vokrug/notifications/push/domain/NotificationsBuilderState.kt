/*
 * Lists notification ids to cancel and new notifications, with update type and heads-up flag.
 */
package drug.vokrug.notifications.push.domain

data class NotificationsBuilderState(
        val toCancel: List<Int>,
        val new: List<NotificationDataWithImages>,
        val typeToUpdate: String,
        val headsUp: Boolean
)
