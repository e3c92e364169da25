/*
 * Describes one notification kind as an immutable configuration. Display name, separate texts for
 * grouped and single notifications, icon and system settings must be given, while every other
 * option has a default. Two function fields supply a per-user heads-up decision and a validation
 * check.
 */
package drug.vokrug.notifications.push.domain

import android.net.Uri

/**
 * With the defaults, headsUpHook returns false for any user, validationHook returns true, both
 * summary texts are empty, sound is null and maxSingleNotificationsCount is 1.
 */
data class NotificationInterface(val name: String,
                                 val groupNotificationTexts: NotificationTexts,
                                 val singleNotificationTexts: NotificationTexts,
                                 val icon: Int,
                                 val notificationSystemSettings: NotificationSystemSettings,
                                 val summaryTextL10n: String = "",
                                 val summaryTextForAppNotificationL10n: String = "",
                                 val showTicker: Boolean = true,
                                 val led: Boolean = true,
                                 val sound: Uri? = null,
                                 val pushInfo: PushInfo = PushInfo(),
                                 val actions: List<NotificationAction> = emptyList(),
                                 val headsUpHook: (NotificationUser) -> Boolean = { false },
                                 val autoCancel: Boolean = true,
                                 val needSaveInStorage: Boolean = true,
                                 val needValidate: Boolean = true,
                                 val validationHook: () -> Boolean = { true },
                                 val invisible: Boolean = false,
                                 val maxSingleNotificationsCount: Int = 1,
                                 val appNotification: Boolean = false)
