/*
 * Offers competition state, rule texts and the rules state to callers, each as a Flowable.
 */
package drug.vokrug.video.domain

import io.reactivex.Flowable

interface IVideoStreamCompetitionUseCases {
    fun getCompetitionStateFlow(): Flowable<CompetitionState>
    fun getCompetitionRules(): Flowable<List<String>>
    fun getRulesState(): Flowable<RulesState>
}
