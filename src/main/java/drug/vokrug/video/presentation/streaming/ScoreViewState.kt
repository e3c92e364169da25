package drug.vokrug.video.presentation.streaming

/**
 * Score display state: a currency icon resource id and the score text the caller has already
 * formatted.
 */
data class ScoreViewState(
    val scoreCurrencyIconResId: Int,
    val scoreText: String,
)
