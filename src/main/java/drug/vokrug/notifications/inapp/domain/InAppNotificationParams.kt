/*
 * Display settings for a notice: how long it shows and whether it is swipeable.
 */
package drug.vokrug.notifications.inapp.domain

data class InAppNotificationParams(
        val showDuration: Int,
        val swipeable: Boolean = true
)
