/*
 * Holds notification state as a stream plus strategies per type; NotificationsDataRepositoryImpl
 * queues updates and cancellations and applies them in order.
 */
package drug.vokrug.notifications.push.domain

import io.reactivex.Flowable

interface INotificationsDataRepository {

    fun destroy()

    fun cancelAll()

    fun getNotifications(): Flowable<NotificationsState>

    fun getCurrentNotifications(): List<NotificationDataWithImages>

    fun update(update: InternalNotificationsUpdate)

    fun addStrategy(type: String, strategy: NotificationStrategy)

    fun getStrategy(type: String): NotificationStrategy?

    fun getStrategies(): Map<String, NotificationStrategy>
}
