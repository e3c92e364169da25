/*
 * Contract for the post-stream stats screen: view-state streams for stat items, score, score group
 * and withdrawal info, plus an exchange action.
 */
package drug.vokrug.video.presentation.streaming

import io.reactivex.Flowable

interface IStreamingStatsViewModel {
    val statsItemsFlow: Flowable<List<StatViewItem>>
    val scoreStateFlow: Flowable<ScoreViewState>
    val scoreGroupStateFlow: Flowable<ScoreGroupViewState>
    val withdrawalStateFlow: Flowable<WithdrawalInfoViewState>
    fun onExchangeClicked()
}
