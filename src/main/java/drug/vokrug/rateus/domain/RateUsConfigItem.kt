/*
 * One rate-us config entry holding an enabled flag, a gender string and a list of ages.
 */
package drug.vokrug.rateus.domain

data class RateUsConfigItem(
    val enabled: Boolean = true,
    val gender: String = "a",
    val ages: List<Int> = emptyList()
)
