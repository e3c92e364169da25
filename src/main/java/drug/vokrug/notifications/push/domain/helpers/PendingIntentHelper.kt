/*
 * Builds the PendingIntent that broadcasts to the given entry class when a notification is opened.
 * Per-item extras come from childData when it is present, else from the notification itself. The
 * group flag and the request code always come from the outer notification.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.isGroupNotification

class PendingIntentHelper(private val context: Context, private val notificationEntryClazz: Class<*>) {
    fun buildPendingIntent(nd: NotificationData): PendingIntent {
        val notificationIntent = Intent(context, notificationEntryClazz)
        notificationIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA", getChildOrThis(nd).type)
        // A missing user is sent as user id 0L.
        notificationIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", getChildOrThis(nd).user?.userId
                ?: 0L)
        notificationIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA", getChildOrThis(nd).uniqueId)
        notificationIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", getChildOrThis(nd).notificationId)
        notificationIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_GROUP_EXTRA", nd.isGroupNotification())
        getChildOrThis(nd).bundle?.let { bundle -> notificationIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_BUNDLE_EXTRA", bundle) }
        // The push type extra is added only for data that came from a push, so receivers must
        // handle its absence.
        if (getChildOrThis(nd).fromPush) {
            notificationIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE", getChildOrThis(nd).pushType)
        }
        // The request code is the outer notificationId and FLAG_UPDATE_CURRENT is set. Two
        // notifications sharing an id therefore reuse one PendingIntent, and the later call
        // replaces its extras.
        return PendingIntent.getBroadcast(context, nd.notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getChildOrThis(nd: NotificationData) =
            nd.childData ?: nd
}
