/*
 * Notification text line whose id defaults to its creation time in milliseconds.
 */
package drug.vokrug.notifications.push.domain

import java.util.Date

data class NotificationDataString(
    val text: String,
    val id: Long = Date().time
)
