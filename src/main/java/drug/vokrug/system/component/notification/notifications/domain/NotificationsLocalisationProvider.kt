/*
 * Adapts the app's L10n helpers to ILocalisationProvider, passing each key, plus the sex flag or
 * plural count, through unchanged and returning the localised text.
 */
package drug.vokrug.system.component.notification.notifications.domain

import drug.vokrug.L10n
import drug.vokrug.notifications.push.domain.ILocalisationProvider

class NotificationsLocalisationProvider : ILocalisationProvider {
    override fun localizeSex(key: String, male: Boolean): String {
        return L10n.localizeSex(key, male)
    }

    override fun localizePlural(key: String, number: Int): String {
        return L10n.localizePlural(key, number)
    }

    override fun localize(key: String): String {
        return L10n.localize(key)
    }
}
