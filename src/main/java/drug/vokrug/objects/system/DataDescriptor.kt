/*
 * Bundles an optional plain descriptor and an optional Rx-based descriptor; marking notifications
 * as shown reaches both, while only the Rx-based one gets create and destroy calls.
 */
package drug.vokrug.objects.system

data class DataDescriptor(
    val usualDescriptor: IDataDescriptorUsual? = null,
    val rxBasedDescriptor: IDataDescriptorRxBased? = null
) {

    fun markAllNotificationsAsShown() {
        usualDescriptor?.markAllNotificationsAsShown()
        rxBasedDescriptor?.markAllNotificationsAsShown()
    }

    fun onCreate() {
        rxBasedDescriptor?.onCreate()
    }

    fun onDestroy() {
        rxBasedDescriptor?.onDestroy()
    }
}
