/*
 * Names the payload key for a unique id ("uniqueId" by default) plus a toHashCode flag, false by
 * default.
 */
package drug.vokrug.notifications.push.domain

data class PushUniqueIdInfo (
    val key: String = "uniqueId",
    val toHashCode: Boolean = false
)
