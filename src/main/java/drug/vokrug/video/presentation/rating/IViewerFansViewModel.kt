package drug.vokrug.video.presentation.rating

import androidx.fragment.app.FragmentActivity
import drug.vokrug.video.domain.StreamGift
import io.reactivex.Flowable

/**
 * Viewer-side contract for the fans screen: balance and visibility streams, a gift list with an
 * offset stream, gift clicks and touches, and opening the wallet from an activity.
 */
interface IViewerFansViewModel {
    val streamId: Long
    val balanceInfoFlow: Flowable<BalanceViewState>
    val fansViewStateFlow: Flowable<FansViewState>
    val giftListOffset: Flowable<Int>
    val giftListFlow: Flowable<List<StreamGift>>

    fun onItemClick(item: StreamGift)
    fun onGiftListTouched()
    fun showWallet(activity: FragmentActivity)
    /**
     * Tells the caller whether a gift animation may be played now.
     */
    fun canShowGiftAnimation(): Boolean
}
