/*
 * View contract for the broadcast list: scrolling to a notice reply, and showing a sticker stub
 * with an action button.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.contentlist.presentation.IContentListView

interface IBroadcastListView : IContentListView {
    fun scrollToNoticeReply(noticeReplyId: Long)
    fun showStub(stickerId: Long, description: String, buttonText: String, action: () -> Unit)
}
