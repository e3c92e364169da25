/*
 * Pairs a notification payload with the reactive streams that supply its images.
 */
package drug.vokrug.notifications.push.domain

data class NotificationDataWithImageFlows(
    val notificationData: NotificationData,
    val imageFlows: NotificationImageFlows
)
