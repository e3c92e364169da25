/*
 * Wraps another competition source and re-emits each state rebuilt through data class copies.
 * States that are not CompetitionStateData pass through as they are; data states come out as new
 * instances equal in every field to the input.
 */
package drug.vokrug.video.data

import drug.vokrug.video.domain.CompetitionState
import io.reactivex.Flowable
import javax.inject.Inject

class VideoStreamCompetitionServerDataSourceTestDecorator @Inject constructor(
        private val dataSource: IVideoStreamCompetitionServerDataSource
) : IVideoStreamCompetitionServerDataSource {

    override fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState> {
        return dataSource.getVideoStreamCompetitionStateFlow()
                .map {
                    // Only CompetitionStateData has counters and dates to rebuild.
                    if(it !is CompetitionState.CompetitionStateData) {
                        return@map it
                    }

                    // Each counter is carried over from its own state.
                    val withdrawalState = it.withdrawalState.copy()
                    val rewardState = it.coinsState.copy()
                    val startDate = it.startDate
                    val endDate = it.endDate

                    // copy() yields a new CompetitionStateData built from the values read above.
                    return@map it.copy(
                        withdrawalState = withdrawalState,
                        coinsState = rewardState,
                        startDate = startDate,
                        endDate = endDate
                    )
                }
    }
}
