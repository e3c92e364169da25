/*
 * Notification item of SHOP type that holds just an id, a timestamp and a message.
 */
package drug.vokrug.contentlist.domain.entity.notifications

import drug.vokrug.content.NotificationType

/**
 * A zero counter and empty lists add constant hashes, so only the timestamp and message vary
 * content().
 */
class NotificationShopViewModel(notificationId: Long, timestamp: Long, message: String) : NotificationBaseViewModel(notificationId, timestamp, 0,
        emptyList(), emptyList(), message) {
    override val notificationType: NotificationType
        get() = NotificationType.SHOP
}
