/*
 * Contract the diamond gift fragment uses: it observes diamondPaidStateFlow and showUserInfo, and
 * calls showNextGift, onItemClicked and the notification sound method.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.video.domain.ShowUserInfo
import io.reactivex.Flowable

interface IVideoStreamDiamondPaidFragmentViewModel {
    fun showUserInfo(): Flowable<ShowUserInfo>
    fun onItemClicked(userId: Long, isForStreamer: Boolean)
    val streamIdForTest: Long
    fun playNewDiamondGiftNotificationSound()
    val diamondPaidStateFlow: Flowable<DiamondPaidViewState>
    fun showNextGift()
}
