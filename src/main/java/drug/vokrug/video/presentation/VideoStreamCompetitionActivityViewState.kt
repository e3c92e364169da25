/*
 * Bundles what the competition screen shows: withdrawal and coin progress counters, rules text
 * lines and rules state.
 */
package drug.vokrug.video.presentation

import drug.vokrug.video.domain.CompetitionProgressCounterState
import drug.vokrug.video.domain.RulesState

data class VideoStreamCompetitionActivityViewState(
        val withdrawalState: CompetitionProgressCounterState,
        val coinsState: CompetitionProgressCounterState,
        val competitionRulesText: List<String>,
        val rulesState: RulesState
)
