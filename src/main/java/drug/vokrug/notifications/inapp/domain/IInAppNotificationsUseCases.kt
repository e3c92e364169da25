/*
 * Contract for routing in-app notices: producers call notify, a consumer reads notificationFlow,
 * and views come from delegates registered for each model class.
 */
package drug.vokrug.notifications.inapp.domain

import drug.vokrug.UnicastWorkSubjectCustom
import kotlin.reflect.KClass

interface IInAppNotificationsUseCases {

    fun <T : InAppModel> getNotificationDelegate(kClass: KClass<out T>): InAppNotificationDelegate<T>?

    fun <T : InAppModel> addNotificationDelegate(kClass: KClass<out T>, delegate: InAppNotificationDelegate<T>)

    fun notify(data: InAppModel)

    fun notificationFlow(): UnicastWorkSubjectCustom<InAppModel>
}
