/*
 * Immutable display values for a withdrawal info view, compared by value.
 */
package drug.vokrug.video.presentation.streaming

data class WithdrawalInfoViewState(
        val title: String,
        val iconResId: Int,
        val counterText: String,
        val minWithdrawalInfoText: String
)
