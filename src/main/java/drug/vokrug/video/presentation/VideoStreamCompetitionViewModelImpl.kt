/*
 * Turns the competition use cases into Rx flows for the competition screen. Every flow that
 * depends on the competition reads competitionStateDataFlow, which passes on only
 * CompetitionStateData values. The main view state joins that data with the rules and rules state,
 * and the end date drives a countdown against server time that ticks once per second.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModel
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.video.domain.CompetitionState
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.RulesState
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.RatingScore
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VideoStreamCompetitionViewModelImpl @Inject constructor(
        private val useCases: IVideoStreamCompetitionUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val ratingUseCases: IStreamRatingUseCases
) : ViewModel(), IVideoStreamCompetitionViewModel {

    /**
     * combineLatest sends nothing until all three sources have emitted at least once. After that,
     * any new emission from any source produces a fresh view state.
     */
    override fun getViewStateFlow(): Flowable<VideoStreamCompetitionActivityViewState>
        = Flowable.combineLatest(
                competitionStateDataFlow,
                useCases.getCompetitionRules(),
                useCases.getRulesState()) { competitionState, rules, rulesState -> VideoStreamCompetitionActivityViewState(
                competitionState.withdrawalState,
                competitionState.coinsState,
                rules,
                rulesState
        )
        }

    /**
     * The getter builds a new filtered flow on each access, so each caller subscribes to
     * getCompetitionStateFlow on its own.
     */
    private val competitionStateDataFlow: Flowable<CompetitionState.CompetitionStateData>
        get() = useCases.getCompetitionStateFlow().ofType(CompetitionState.CompetitionStateData::class.java)

    /**
     * switchMap drops the old timer when a new end date arrives. startWith(0L) makes the first
     * value arrive at once instead of after one second. For example, with finish 10000 and server
     * time 7500 the flow emits 2500. Once server time passes finish, it keeps emitting 0.
     * onBackpressureLatest keeps only the newest value for a slow subscriber.
     */
    override fun getTimeLeftFlow(): Flowable<Long>
        = competitionStateDataFlow
                .map(CompetitionState.CompetitionStateData::endDate)
                .switchMap { finish ->
                    Flowable.interval(1, TimeUnit.SECONDS)
                            .startWith(0L)
                            .map { _ -> dateTimeUseCases.getServerTime() }
                            .map { now -> finish - now }
                            .map { it.coerceAtLeast(0L) }
                }.onBackpressureLatest()


    override fun getFinishDate(): Flowable<Date>
        = competitionStateDataFlow
                .map(CompetitionState.CompetitionStateData::endDate)
                .map(dateTimeUseCases::getLocalDate)

    /**
     * Returns true only when the rating score type is RUBLES.
     */
    override fun withdrawalEnabled(): Boolean {
        return ratingUseCases.getRatingScoreType() == RatingScore.RUBLES
    }

    /**
     * Takes only the first rules state. The Maybe completes empty if the flow completes without
     * emitting.
     */
    override fun getRulesState(): Maybe<RulesState>
        = useCases.getRulesState().firstElement()
}
