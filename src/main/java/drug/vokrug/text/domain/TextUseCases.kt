/*
 * Formats durations, counts and balances as display strings. getCountText picks a divider, a
 * decimal format and a suffix from a ladder of thresholds, then calls one of two formatBigNumber
 * overloads, which divide and pass the result to format.
 */
package drug.vokrug.text.domain

import java.text.DecimalFormat
import java.util.Locale

import javax.inject.Inject

import kotlin.math.abs

class TextUseCases @Inject constructor(): ITextUseCases {

    companion object {
        private const val MILLION = 1_000_000L
        private const val BILLION = 1_000_000_000L
    }

    private val formatTimeBase = DecimalFormat("00")

    /**
     * Takes milliseconds, and minutes are not wrapped into hours: 125000 gives 02:05 and 3600000
     * gives 60:00.
     */
    override fun getDurationText(duration: Long): String {
        val totalSeconds = duration / 1000
        val totalMinutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%s:%s", formatTimeBase.format(totalMinutes), formatTimeBase.format(seconds))
    }

    /**
     * Below 100k and 100M the Double divider keeps one decimal, and between them the Long divider
     * truncates: 12345 gives 12.3k, 150999 gives 150k.
     */
    override fun getCountText(count: Long): String {
        val absNumber = abs(count)
        val str: String
        when {
            absNumber < 1000 -> str = count.toString()
            absNumber < 100_000 -> str = formatBigNumber(absNumber, "%.1f", 1000.0, "k")
            absNumber < MILLION -> str = formatBigNumber(absNumber, "%.0f", 1000, "k")
            absNumber < 100_000_000 -> str = formatBigNumber(absNumber, "%.1f", 1_000_000.0, "M")
            absNumber < BILLION -> str = formatBigNumber(absNumber, "%.0f", MILLION, "M")
            else -> str = formatBigNumber(absNumber, "%.1f", BILLION.toDouble(), "B")
        }
        return str
    }

    /**
     * Whole values print with no decimals and others with two, always with a dot: 5.0 gives 5,
     * 5.25 gives 5.25.
     */
    override fun getBalanceText(number: Float): String {
        var format = "%.2f"
        if (number == Math.rint(number.toDouble()).toFloat()) {
            format = "%.0f"
        }
        return String.format(Locale.ENGLISH, format, number)
    }

    /**
     * Integer division drops the remainder before formatting.
     */
    private fun formatBigNumber(number: Long, format: String, divider: Long, postFix: String): String {
        return format((number / divider).toDouble(), format, postFix)
    }

    private fun formatBigNumber(number: Long, format: String, divider: Double, postFix: String): String {
        return format((number / divider).toDouble(), format, postFix)
    }

    // Drops a zero decimal, so "1.0" becomes "1"
    private fun format(number: Double, format: String, postFix: String): String {
        return String.format(Locale.ENGLISH, format, number).replace(".0", "") + postFix
    }
}
