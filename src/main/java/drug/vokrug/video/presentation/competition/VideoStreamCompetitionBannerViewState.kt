/*
 * Banner state for the stream competition: Shown carries required and collected withdrawal and
 * coin amounts plus a withdrawal switch, while Hidden carries nothing.
 */
package drug.vokrug.video.presentation.competition

sealed class VideoStreamCompetitionBannerViewState {

    data class Shown(
            val requiredWithdrawal: Int,
            val requiredCoins: Int,
            val collectedWithdrawal: Int,
            val collectedCoins: Int,
            val withdrawalEnabled: Boolean
    ) : VideoStreamCompetitionBannerViewState()

    object Hidden : VideoStreamCompetitionBannerViewState()

}
