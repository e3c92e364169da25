/*
 * Notification item that passes its id, timestamp, counter, users, post ids and message unchanged
 * to the base class and only adds its notification type.
 */
package drug.vokrug.contentlist.domain.entity.notifications

import drug.vokrug.content.NotificationType
import drug.vokrug.user.User

class NotificationCommentLikeViewModel(notificationId: Long, timestamp: Long, aggregateCounter: Long,
                                          userList: List<User>, postsId: List<Long>, message: String) : NotificationBaseViewModel(notificationId, timestamp, aggregateCounter,
        userList, postsId, message) {
    override val notificationType: NotificationType
        get() = NotificationType.POST_LIKE
}
