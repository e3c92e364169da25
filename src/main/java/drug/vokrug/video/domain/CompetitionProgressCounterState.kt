/*
 * Holds one competition counter's required, collected and bonus amounts as plain Ints.
 */
package drug.vokrug.video.domain

data class CompetitionProgressCounterState(
        val required: Int,
        val collected: Int,
        val bonus: Int,
)
