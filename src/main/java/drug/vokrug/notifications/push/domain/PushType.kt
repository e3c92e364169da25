/*
 * Describes a push type by name, with empty defaults for defaultText and prefixTextL10n.
 */
package drug.vokrug.notifications.push.domain

data class PushType(
    val name: String,
    val defaultText: String = "",
    val prefixTextL10n: String = "")
