package drug.vokrug.objects.system

/**
 * Non-stream descriptor contract exposing the current notification count, text and warning flag.
 */
interface IDataDescriptorUsual {
    val notificationCount: Int
    val notificationText: CharSequence
    val isNotificationWarning: Boolean
    fun markAllNotificationsAsShown()
}
