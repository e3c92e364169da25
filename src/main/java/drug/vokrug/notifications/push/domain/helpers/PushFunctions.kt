/*
 * Turns push configuration into functions that are applied later to incoming push data. One
 * extracts a numeric unique id; the other picks the text to display.
 */
package drug.vokrug.notifications.push.domain.helpers

import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.notifications.push.domain.PushInfo
import drug.vokrug.notifications.push.domain.PushUniqueIdInfo

import java.util.HashMap

object PushFunctions {
    /**
     * For example, "42" gives 42 without toHashCode, while "abc" gives defaultValue. A missing or
     * empty value also gives defaultValue.
     */
    fun getUniqueIdFunction(pushUniqueIdInfo: PushUniqueIdInfo): (Map<String, String>, Long) -> Long = { data, defaultValue ->
        var result = defaultValue
        data[pushUniqueIdInfo.key]?.let {
            if (it.isNotEmpty()) {
                // Hash mode maps any string to a Long through String.hashCode, so distinct strings
                // can collide.
                if (pushUniqueIdInfo.toHashCode) {
                    result = it.hashCode().toLong()
                } else {
                    result = it.toLongOrNull() ?: defaultValue
                }
            }
        }
        result
    }

    fun getPushTextFunction(pushInfo: PushInfo, localisationProvider: ILocalisationProvider): (String, NotificationUser, String) -> String {
        // The lookup maps are built once, when the function is created. A later entry with a
        // duplicate type name overwrites an earlier one.
        val defaults = HashMap<String, String>()
        val prefixes = HashMap<String, String>()
        for (info in pushInfo.types) {
            defaults[info.name] = info.defaultText
            prefixes[info.name] = info.prefixTextL10n
        }
        return { type, user, text ->
            val defaultText = defaults[type]
            val prefix = prefixes[type]
            // A default text replaces the incoming text entirely. A prefix is localized and joined
            // as "prefix: text". Types with neither pass the text through unchanged.
            when {
                !defaultText.isNullOrEmpty() -> localisationProvider.localizeSex(defaultText, user.sex)
                !prefix.isNullOrEmpty() -> {
                    localisationProvider.localizeSex(prefix, user.sex) + ": $text"
                }
                else -> text
            }
        }
    }
}
