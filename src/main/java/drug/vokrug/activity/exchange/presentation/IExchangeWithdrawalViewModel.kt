/*
 * Contract for the withdrawal screen: a stream of state plus a reward-click action.
 */
package drug.vokrug.activity.exchange.presentation

import io.reactivex.Flowable

interface IExchangeWithdrawalViewModel {
    fun getViewStateFlow(): Flowable<WithdrawalRewardState>
    fun onRewardClicked()
}
