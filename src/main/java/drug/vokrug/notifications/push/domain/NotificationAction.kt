/*
 * Immutable description of one notification action button; remoteInput defaults to false.
 */
package drug.vokrug.notifications.push.domain

data class NotificationAction(
    val name: String,
    val icon: Int,
    val l10nText: String,
    val remoteInput: Boolean = false
)
