/*
 * Turns the remote competition config and the repository's competition state into one stream of
 * CompetitionState, and also gives the rules texts and which rules view to show. When the config
 * is disabled, only Disabled is emitted. Otherwise each repository state is checked against server
 * time, and a live competition emits Disabled once its end date passes. Because both steps use
 * switchMap, a new config or state cancels the earlier subscription and any pending end timer.
 */
package drug.vokrug.video.domain

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.video.data.VideoStreamCompetitionConfig
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VideoStreamCompetitionUseCasesImpl @Inject constructor(
        private val dateTimeUseCases: IDateTimeUseCases,
        private val configUseCases: IConfigUseCases,
        private val repository: IVideoStreamCompetitionRepository
) : IVideoStreamCompetitionUseCases, IDestroyable {

    /**
     * A new config emission drops the previous repository subscription and starts a fresh one for
     * that config.
     */
    override fun getCompetitionStateFlow(): Flowable<CompetitionState> {
        return getConfigFlow().switchMap { config -> getStateFlow(config) }
    }

    private fun getStateFlow(config: VideoStreamCompetitionConfig): Flowable<CompetitionState> {
        if (!config.enabled) {
            return Flowable.just(CompetitionState.Disabled)
        }
        // For an active competition, the merged flow emits the current state first and Disabled
        // when the timer fires; a newer repository state cancels that timer.
        return repository.getVideoStreamCompetitionStateFlow().switchMap { state ->
            val currentValue = if (isCompetitionActive(state)) state else CompetitionState.Disabled
            val currentValueFlow = Flowable.just(currentValue)
            if (currentValue is CompetitionState.CompetitionStateData) {
                // With endDate 10_000 and server time 7_000 this is 3_000 ms. Exactly at endDate
                // the state still counts as active, but this is 0.
                val timeLeft = getTimeLeft(currentValue)
                // Zero once the server time has reached endDate. The competition has then ended and
                // Disabled is emitted.
                if (timeLeft <= 0) {
                    Flowable.just<CompetitionState>(CompetitionState.Disabled)
                } else {
                    // Switch to Disabled once the competition end date is reached
                    currentValueFlow.mergeWith(Maybe.timer(timeLeft, TimeUnit.MILLISECONDS).map { CompetitionState.Disabled })
                }
            } else {
                currentValueFlow
            }
        }
    }

    override fun getCompetitionRules(): Flowable<List<String>> {
        return Flowable.just(listOf(
                L10n.localize("competition_participation_rule_1"),
                L10n.localize("competition_participation_rule_2"),
                L10n.localize("competition_participation_rule_3")
        ))
    }

    override fun getRulesState(): Flowable<RulesState> {
        return getConfigFlow().map { config ->
            when(config.showDefaultStreamRules) {
                true -> RulesState.DefaultStreams
                else -> RulesState.CompetitionRules
            }
        }
    }

    override fun destroy() {
        // Disposing the use cases also tears down the repository.
        repository.destroy()
    }

    private fun getConfigFlow(): Flowable<VideoStreamCompetitionConfig> {
        return configUseCases.getJsonFlow(Config.VIDEO_STREAM_COMPETITION, VideoStreamCompetitionConfig::class.java)
    }

    private fun isCompetitionActive(state: CompetitionState) : Boolean {
        if (state !is CompetitionState.CompetitionStateData) {
            return false
        }
        val serverTime = dateTimeUseCases.getServerTime()
        // Both bounds are inclusive.
        return serverTime in state.startDate..state.endDate
    }

    private fun getTimeLeft(state: CompetitionState.CompetitionStateData) : Long {
        val serverTime = dateTimeUseCases.getServerTime()
        // Clamped so that a server time past endDate yields 0 rather than a negative delay.
        return (state.endDate - serverTime).coerceAtLeast(0)
    }
}
