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
                    // States other than competition data pass through unchanged.
                    if(it !is CompetitionState.CompetitionStateData) {
                        return@map it
                    }

                    // Both counters are built from withdrawalState, so coinsState always mirrors
                    // the withdrawal values.
                    val withdrawalState = it.withdrawalState.copy()
                    val rewardState = it.withdrawalState.copy()
                    // Dates are carried over unchanged.
                    val startDate = it.startDate
                    val endDate = it.endDate

                    return@map it.copy(
                        withdrawalState = withdrawalState,
                        coinsState = rewardState,
                        startDate = startDate,
                        endDate = endDate
                    )
                }
    }
}
