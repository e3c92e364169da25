/*
 * Holds a built Android Notification with its id and an app-notification flag.
 */
package drug.vokrug.notifications.push.domain

import android.app.Notification

data class NotificationInfo(val notificationId: Int,
                            val notification: Notification,
                            val isAppNotification: Boolean)
