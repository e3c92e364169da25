/*
 * Groups push types and unique-id settings, defaulting to empty and default values.
 */
package drug.vokrug.notifications.push.domain

data class PushInfo (
    val types: List<PushType> = emptyList(),
    val pushUniqueId: PushUniqueIdInfo = PushUniqueIdInfo()
)
