/*
 * Models a competition either as dated progress data for withdrawal and coins, or as Disabled.
 * Because the class is sealed, a when over it needs only these two branches.
 */
package drug.vokrug.video.domain

sealed class CompetitionState {
    data class CompetitionStateData(
            val withdrawalState: CompetitionProgressCounterState,
            val coinsState: CompetitionProgressCounterState,
            val startDate: Long,
            val endDate: Long,
    ) : CompetitionState()

    object Disabled : CompetitionState()
}
