/*
 * Looks up localised strings by key, with plural and sex-specific variants.
 */
package drug.vokrug.notifications.push.domain

interface ILocalisationProvider {
    fun localize(key: String): String
    fun localizePlural(key: String, number: Int): String
    fun localizeSex(key: String, male: Boolean): String
}
