/*
 * Holds count texts, a label and Int visibility values for diamonds, coins, a dot and a replenish
 * control.
 */
package drug.vokrug.video.presentation.rating

data class BalanceViewState(
    val diamondsVisibility: Int,
    val diamondsCount: String,
    val coinsVisibility: Int,
    val coinsCount: String,
    val dotVisibility: Int,
    val balanceLabelText: String,
    val replenishBalanceVisibility: Int
)
