/*
 * Immutable snapshot of the withdrawal reward screen: integer visibility values, info and button
 * text, button enabled flag, balance text and drawable resource id.
 */
package drug.vokrug.activity.exchange.presentation

data class WithdrawalRewardState(
        val stubVisibility: Int,
        val rewardVisibility: Int,
        val rewardButtonVisibility: Int,
        val progressVisibility: Int,
        val rewardInfoText: String,
        val rewardButtonText: String,
        val rewardButtonEnabled: Boolean,
        val withdrawalBalanceText: String,
        val withdrawalDrawableRes: Int)
