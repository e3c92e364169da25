package drug.vokrug.objects.system

import io.reactivex.Flowable

/**
 * Stream-based descriptor contract: an alert text flow, an optional count flow and lifecycle
 * hooks.
 */
interface IDataDescriptorRxBased {
    val notificationText: Flowable<String>
    val notificationCountChanges: Flowable<Long>?
    fun markAllNotificationsAsShown()
    fun onCreate()
    fun onDestroy()
}
