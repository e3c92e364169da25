/*
 * Notification item of GUEST type that hands its counter, users, post ids and message unchanged to
 * the base class.
 */
package drug.vokrug.contentlist.domain.entity.notifications

import drug.vokrug.content.NotificationType
import drug.vokrug.user.User

class NotificationGuestViewModel(notificationId: Long, timestamp: Long, aggregateCounter: Long,
                                    userList: List<User>, postsId: List<Long>, message: String) : NotificationBaseViewModel(notificationId, timestamp, aggregateCounter,
        userList, postsId, message) {
    override val notificationType: NotificationType
        get() = NotificationType.GUEST
}
