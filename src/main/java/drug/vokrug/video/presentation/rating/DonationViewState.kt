/*
 * Immutable display state for the withdrawal and coin labels, including whether each is visible.
 */
package drug.vokrug.video.presentation.rating

data class DonationViewState(
    val withdrawalVisible: Boolean,
    val withdrawalIconId: Int,
    val withdrawalText: String,
    val coinsVisible: Boolean,
    val coinsText: String
)
