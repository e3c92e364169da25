/*
 * Fixed subscription lengths, each with an id, a day count and a default unit, rendered as
 * localized plural text.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.L10n

enum class SubscriptionDuration(val id: Long, val days: Long, private val defaultTimeSpan: TimeSpan) {
    DAYS_1(1L, 1, TimeSpan.DAY),
    DAYS_2(2L, 2, TimeSpan.DAY),
    DAYS_3(3L, 3, TimeSpan.DAY),
    /**
     * Id 4 but 5 days, so ids and day counts are not interchangeable.
     */
    DAYS_5(4L, 5, TimeSpan.DAY),
    WEEKS_1(5L, 7, TimeSpan.WEEK),
    WEEKS_2(6L, 14, TimeSpan.WEEK),
    MONTH_1(7L, 30, TimeSpan.MONTH),
    MONTH_2(8L, 60, TimeSpan.MONTH),
    MONTH_3(9L, 90, TimeSpan.MONTH),
    MONTH_6(10L, 180, TimeSpan.MONTH),
    YEARS_1(11L, 365, TimeSpan.YEAR);

    /**
     * Divides days by the unit's fixed size and truncates, e.g. DAYS_3 as WEEK gives 3/7 = 0
     * weeks, MONTH_2 as MONTH gives 60/30 = 2.
     */
    fun textRepresentation(timeSpan: TimeSpan): String {
        return when (timeSpan) {
            TimeSpan.DAY -> L10n.localizePlural("n_days", days.toInt())
            TimeSpan.WEEK -> L10n.localizePlural("n_weeks", (days / 7).toInt())
            TimeSpan.MONTH -> L10n.localizePlural("n_months", (days / 30).toInt())
            TimeSpan.YEAR -> L10n.localizePlural("n_years", (days / 365).toInt())
        }
    }

    fun defaultTextRepresentation() = textRepresentation(defaultTimeSpan)
}
