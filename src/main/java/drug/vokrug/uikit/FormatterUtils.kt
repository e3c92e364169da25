/*
 * Formats a nullable distance in meters as localized text, switching to kilometers with one
 * decimal above 1000 meters and returning a placeholder for null.
 */
package drug.vokrug.uikit

import drug.vokrug.L10n

import kotlin.math.roundToLong

object FormatterUtils {

    private const val KILOMETER = 1000
    private const val ROUND_PRECISION = 100.0

    @JvmStatic
    fun getDistanceText(distance: Long?) = when {
        // Exactly 1000 is not above the threshold, so it is still shown in meters.
        distance != null -> if (distance > KILOMETER) {
            // Rounds to tenths of a kilometer, then splits that count into whole and tenth digits:
            // 1234 becomes 12, shown as 1.2.
            with((distance / ROUND_PRECISION).roundToLong()) {
                val tenthsPerKm = (KILOMETER / ROUND_PRECISION).toLong()
                L10n.localize("search_user_distance_km", "${this / tenthsPerKm}.${this % tenthsPerKm}")
            }
        } else L10n.localize("search_user_distance_m", distance)
        else -> "???"
    }

}
