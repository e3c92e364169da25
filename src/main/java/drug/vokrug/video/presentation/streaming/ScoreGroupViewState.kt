package drug.vokrug.video.presentation.streaming

/**
 * Visibility state for the score area, with the stub and the withdrawal block set separately.
 */
data class ScoreGroupViewState(
    val scoreStubVisibility: Int,
    val scoreWithdrawalVisibility: Int,
)
