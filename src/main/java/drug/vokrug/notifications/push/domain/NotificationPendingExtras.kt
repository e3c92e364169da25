/*
 * Gathers string constants for notification extras and one dismiss action. Each value is the
 * package name followed by the constant's own name, so no two constants here share a value.
 */
package drug.vokrug.notifications.push.domain

class NotificationPendingExtras {
    /**
     * Declared const in the companion, so callers read them through the class name without
     * creating an instance.
     */
    companion object {
        const val NOTIFICATION_UNIQUE_ID_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA"
        const val NOTIFICATION_TYPE_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA"
        const val NOTIFICATION_USER_ID_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA"
        const val NOTIFICATION_ID_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA"
        const val NOTIFICATION_BUNDLE_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_BUNDLE_EXTRA"
        const val NOTIFICATION_GROUP_EXTRA = "drug.vokrug.notifications.push.domain.NOTIFICATION_GROUP_EXTRA"
        const val NOTIFICATION_PUSH_TYPE = "drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE"
        const val NOTIFICATION_KEY_TEXT_REPLY = "drug.vokrug.notifications.push.domain.NOTIFICATION_KEY_TEXT_REPLY"

        const val DISMISS_NOTIFICATION_ACTION = "drug.vokrug.notifications.push.domain.DISMISS_NOTIFICATION_ACTION"
    }
}
