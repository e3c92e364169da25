/*
 * Reports the mobile-services flag to UnifyStatistics, passing false as the second argument.
 */
package drug.vokrug.system

import drug.vokrug.stats.UnifyStatistics

object HardwareInfoStatTracker {

    fun trackStats(mobileServicesEnabled: Boolean) {
        UnifyStatistics.clientMobileServices(mobileServicesEnabled, false)
    }
}
