/*
 * Picks the value for one gender, falling back to default when it is null.
 */
package drug.vokrug.config

open class GenderConfig<T>(val male: T? = null, val female: T? = null, val default: T? = null) {
    fun getConfig(isForMale: Boolean): T? = if (isForMale) male ?: default else female ?: default
}
