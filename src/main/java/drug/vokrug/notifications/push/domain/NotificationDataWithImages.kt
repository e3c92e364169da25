/*
 * Holds a notification payload together with a pair of image states.
 */
package drug.vokrug.notifications.push.domain

import kotlin.Pair

data class NotificationDataWithImages(
    val notificationData: NotificationData,
    val images: Pair<NotificationImageState, NotificationImageState>
)
