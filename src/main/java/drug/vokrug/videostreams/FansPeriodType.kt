/*
 * Periods a fan rating can be grouped by: DAY, NOW and MONTH.
 */
package drug.vokrug.videostreams

enum class FansPeriodType {
    DAY,
    NOW,
    MONTH
}
