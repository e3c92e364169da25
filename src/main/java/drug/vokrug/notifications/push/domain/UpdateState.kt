/*
 * New notifications for one type to update; heads-up defaults off.
 */
package drug.vokrug.notifications.push.domain

data class UpdateState(val new: List<NotificationDataWithImages>, val typeToUpdate: String, val headsUp: Boolean = false)
