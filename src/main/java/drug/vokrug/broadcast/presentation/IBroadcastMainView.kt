/*
 * Main broadcast screen view: a pager of place-code tabs with optional reply counts, plus tooltip,
 * moderation and notice button toggles.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IBroadcastMainView: CleanView {
    fun getPagerCurrentPosition(): Int?
    fun setPagerCurrentPosition(position: Int)
    fun setupBroadcasts(broadcasts: List<String>, currentPosition: Int)
    /**
     * noticeReplyCount defaults to null, so callers may leave it out.
     */
    fun setupTabTitle(position: Int, title: String, noticeReplyCount: Int? = null, isSelected: Boolean)
    fun showTooltip()
    fun showModeration(enabled: Boolean)
    fun showNewNoticeReplyBtn(noticeReplyCount: Int)
    fun hideNewNoticeReplyBtn()
    fun showBtnCreateNotice()
    fun hideBtnCreateNotice()
}
