/*
 * Actions offered by the main broadcast screen's presenter: navigation, tab selection by pager
 * position and source, and the state of the notice-reply and create-notice buttons.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.broadcast.Broadcast

interface IBroadcastMainPresenter {
    fun navigateToRating()
    fun navigateToModeration()
    fun navigateToBroadcastSettings()
    fun scrollToNewNoticeReply()
    fun setupNewNoticeReplyBtnState(placeCode: String, noticeReplyCount: Int)
    fun onClickCreateNotice()
    fun onBroadcastSelected(position: Int, source: String)
    fun isReplyEnabled(): Boolean
    fun onBroadcastUnselected(position: Int)
    fun setupCreateNoticeBtnState(broadcast: Broadcast)
}
