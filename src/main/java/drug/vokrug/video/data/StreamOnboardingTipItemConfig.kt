/*
 * Describes one onboarding tip: its texts with optional alternatives, timing in milliseconds, and
 * a tooltip flag.
 */
package drug.vokrug.video.data

data class StreamOnboardingTipItemConfig(
        val description: String,
        val title: String?,
        val alterDescription: String?,
        val alterTitle: String?,
        val delayInMillis: Long,
        val durationInMillis: Long = 10000,
        val isToolTip: Boolean
)
