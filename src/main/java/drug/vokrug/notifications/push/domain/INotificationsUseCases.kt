/*
 * Declares the notification operations the app calls. These cover turning notifications on or off
 * and adding, updating, deleting and cancelling them by type or id. They also cover reading
 * per-type system settings, handling incoming push data and setting up channels. Shortcut state
 * and pairs of an Int with an Android Notification are exposed as Flowables.
 */
package drug.vokrug.notifications.push.domain

import android.app.Notification
import android.os.Bundle

import io.reactivex.Flowable

interface INotificationsUseCases {
    fun destroy()

    fun setEnableOnlyAppNotification(enable: Boolean)

    fun setEnableNotifications(enable: Boolean)

    /**
     * Every parameter has a default, so callers pass only the values that apply.
     */
    fun addNotification(
            type: String = "",
            texts: List<NotificationDataString> = emptyList(),
            title: String = "",
            user: NotificationUser? = null,
            uniqueId: Long = 0,
            notificationImageFlows: NotificationImageFlows = NotificationImageFlows(),
            bundle: Bundle = Bundle(),
            count: Int = 0
    )

    fun cancelPushNotifications()

    fun getSettings(): List<Pair<String, NotificationSystemSettings>>

    fun setPushData(data: Map<String, String>, sentTime: Long, imageFlows: NotificationImageFlows)

    fun getUserPush(data: Map<String, String>): NotificationUser

    fun update(type: String)

    fun deleteAllForType(type: String)

    fun deleteNotification(type: String, uniqueId: Long)

    fun cancelNotification(notificationId: Int)

    fun cancelAllNotifications()

    fun isPushNotificationEnabled(type: String): Boolean

    fun addNotificationInterface(notificationInterface: NotificationInterface)

    fun initChannels()

    fun shortcutStateFlow(): Flowable<ShortcutState>

    fun appNotificationFlow(): Flowable<Pair<Int, Notification>>
}
