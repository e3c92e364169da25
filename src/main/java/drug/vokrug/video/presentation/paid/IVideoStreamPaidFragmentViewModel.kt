/*
 * Contract the paid list fragment uses: it observes paidList and showUserInfo, reports taps
 * through onItemClicked and passes a maximum count to setMaxPaidCount.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.video.domain.ShowUserInfo
import io.reactivex.Flowable

interface IVideoStreamPaidFragmentViewModel {
    fun showUserInfo(): Flowable<ShowUserInfo>
    fun onItemClicked(item: PaidItemViewState)
    val paidList: Flowable<List<PaidItemViewState>>
    val streamIdForTest: Long
    fun setMaxPaidCount(count: Int)
}
