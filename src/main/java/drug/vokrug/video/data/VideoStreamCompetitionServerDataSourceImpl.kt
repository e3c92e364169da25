/*
 * Listens for server pushes of the competition-state command and parses each one into a
 * CompetitionStateData. Each message must carry a Long array as its first element; otherwise the
 * non-null assertion throws and the Flowable errors.
 */
package drug.vokrug.video.data

import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.video.domain.CompetitionProgressCounterState
import drug.vokrug.video.domain.CompetitionState
import io.reactivex.Flowable
import javax.inject.Inject

class VideoStreamCompetitionServerDataSourceImpl @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IVideoStreamCompetitionServerDataSource {

    companion object {
        private const val COMMAND_GET_STREAM_COMPETITION_STATE = 359
    }

    override fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState> {
        return serverDataSource.listen(COMMAND_GET_STREAM_COMPETITION_STATE)
                .map { it[0] as? Array<Long> }
                .map { parseCompetitionStateData(it!!) }
    }

    // Layout: start date, end date, coins progress/target/max, withdrawal progress/target/max
    private fun parseCompetitionStateData(args: Array<Long>): CompetitionState.CompetitionStateData {
        // An array shorter than eight elements throws ArrayIndexOutOfBoundsException here or
        // below.
        val startDate = args[0]
        val endDate = args[1]

        // Values are narrowed with toInt(), which keeps only the low 32 bits of larger numbers.
        val coinsCurrentProgress = args[2].toInt()
        val coinTarget = args[3].toInt()
        val maxPossibleCoins = args[4].toInt()
        val currentProgress = args[5].toInt()
        val currentTarget = args[6].toInt()
        val maxPossibleWithdrawal = args[7].toInt()

        // The withdrawal counter takes indices 5 to 7 and the coins counter takes indices 2 to 4;
        // for args [s, e, 10, 100, 150, 3, 5, 8], coins become 10/100/150 and withdrawal becomes
        // 3/5/8.
        val withdrawalState = CompetitionProgressCounterState(
                collected = currentProgress,
                required = currentTarget,
                bonus = maxPossibleWithdrawal
        )
        val rewardState = CompetitionProgressCounterState(
                collected = coinsCurrentProgress,
                required = coinTarget,
                bonus = maxPossibleCoins
        )

        return CompetitionState.CompetitionStateData(
                coinsState = rewardState,
                withdrawalState = withdrawalState,
                startDate = startDate,
                endDate = endDate
        )
    }
}
