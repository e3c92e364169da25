/*
 * Mutable configuration bundling flags, numbers and replaceable lambdas that produce titles,
 * texts, ids and push handling for notifications. Every property has a default, so callers set
 * only what they need after construction; the lambda defaults pass inputs through or return empty
 * results.
 */
package drug.vokrug.notifications.push.domain

import android.net.Uri
import android.text.SpannableString

class NotificationStrategy {
    var type: String = ""
    var isAppNotification = false
    var autoCancel = false
    var led = false
    var invisibleNotification = false
    var priority = 0
    var smallIcon = 0
    var index = 1
    /**
     * Default leaves the list unchanged and ignores the strategy map.
     */
    var join: (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> = { list: List<NotificationDataWithImages>, _: Map<String, NotificationStrategy> -> list }
    /**
     * Default returns the Int id as is, ignoring the Long.
     */
    var notificationIdFunction: (Int, Long) -> Int = { id, _ -> id }
    var soundUri: Uri? = null
    var title: (notification: NotificationData) -> String = { "" }
    var text: (notification: NotificationData, join: Boolean) -> SpannableString = { _: NotificationData, _: Boolean -> SpannableString("") }
    var textsForExpandedState: (notification: NotificationData, join: Boolean) -> List<SpannableString> = { _: NotificationData, _: Boolean -> emptyList() }
    /**
     * Declared nullable, yet the default returns an empty string, not null.
     */
    var summaryText: (notification: NotificationData) -> String? = { _: NotificationData -> "" }
    var summaryForAppNotification: (notification: NotificationData) -> String? = { _ -> "" }
    var tickerText: (notification: NotificationData, join: Boolean) -> SpannableString = { _: NotificationData, _: Boolean -> SpannableString("") }
    var headsUp: (user: NotificationUser?) -> Boolean = { false }
    var needSaveInStorage = true
    var needValidate = true
    var validationHook: () -> Boolean = { true }
    var maxSingleNotificationsCount = 1
    var systemSettings: NotificationSystemSettings = NotificationSystemSettings("")
    var pushTypes = listOf<String>()
    /**
     * Default ignores the push data and returns defaultId.
     */
    var uniqueIdFromPush: (pushData: Map<String, String>, defaultId: Long) -> Long = { _: Map<String, String>, defaultId: Long -> defaultId }
    /**
     * Default returns its third argument unchanged, ignoring the other two.
     */
    var pushText: (pushData: String, notification: NotificationUser, type: String) -> String? = { _: String, _: NotificationUser, text: String -> text }
    var actions = emptyList<NotificationAction>()
}
