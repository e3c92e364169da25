/*
 * Deletes the notification stored for a user from the server and from local storage. It then posts
 * a TabNotificationEvent on the event bus.
 */
package drug.vokrug.system

import drug.vokrug.INotificationStorageDecorator
import drug.vokrug.bus.EventBus
import drug.vokrug.events.TabNotificationEvent
import drug.vokrug.system.command.NotificationDeleteCommand
import javax.inject.Inject

class NotificationStorageDecorator @Inject constructor() : INotificationStorageDecorator {
    private val notificationStorage = NotificationStorage.getInstance()
    override fun removeFriendshipNotification(userId: Long) {
        val notification = notificationStorage.findByUserId(userId)
        if (notification != null) {
            // The delete command is sent only when a stored notification exists. Local removal and
            // the event always happen.
            NotificationDeleteCommand(notification.id).send()
        }
        notificationStorage.removeByUserId(userId)
        EventBus.instance.post(TabNotificationEvent())
    }
}
