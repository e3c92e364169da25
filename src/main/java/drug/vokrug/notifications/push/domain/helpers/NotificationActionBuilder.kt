/*
 * Turns one NotificationAction into a NotificationCompat.Action whose tap or inline reply is
 * delivered as a broadcast to the given receiver class. It returns null for push-originated data,
 * for group notifications, and for reply actions below Android N, so callers must skip null
 * results. The broadcast intent carries the action name, the notification id and, when present,
 * the user id and unique id.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationAction
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.isGroupNotification

object NotificationActionBuilder {

    internal fun build(context: Context, actionReceiverClazz: Class<*>, localisationProvider: ILocalisationProvider,
              actionData: NotificationAction, notificationData: NotificationData): NotificationCompat.Action? {
        if (notificationData.fromPush) return null
        if (notificationData.isGroupNotification()) return null
        // Below Android N an action that asks for remoteInput is dropped entirely rather than
        // shown without its reply field.
        if (actionData.remoteInput && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null
        var remoteInput: RemoteInput? = null
        if (actionData.remoteInput) {
            // The typed reply reaches the receiver under this result key, and the localized
            // l10nText is used as the input label.
            remoteInput = RemoteInput.Builder("drug.vokrug.notifications.push.domain.NOTIFICATION_KEY_TEXT_REPLY")
                    .setLabel(localisationProvider.localize(actionData.l10nText))
                    .build()
        }
        val replyIntent = Intent(context, actionReceiverClazz)
        // The intent action is the action name, so one receiver class can tell the actions apart.
        replyIntent.action = actionData.name
        replyIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", notificationData.notificationId)
        notificationData.user?.let {
            replyIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", it.userId)
        }
        // A uniqueId of 0 is treated as absent and no extra is sent.
        if (notificationData.uniqueId != 0L) {
            replyIntent.putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA", notificationData.uniqueId)
        }
        // The request code is the notification id and FLAG_UPDATE_CURRENT is set, so rebuilding
        // the same action for the same notification reuses one PendingIntent and replaces its
        // extras with the latest ones.
        val replyPendingIntent = PendingIntent.getBroadcast(context, notificationData.notificationId, replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Action.Builder(
                actionData.icon,
                localisationProvider.localize(actionData.l10nText),
                replyPendingIntent)
        if (remoteInput != null) {
            builder
                    .addRemoteInput(remoteInput)
                    .setAllowGeneratedReplies(true)
        }
        return builder.build()
    }

}
