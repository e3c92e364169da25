/*
 * Contract for the stream chat view model. Its Rx Flowables push chat lists, scroll targets and
 * navigation events to the view. The view reports adapter insertions and moves, scrolling and item
 * clicks back through the methods.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.ShowUsersInfo
import io.reactivex.Flowable

interface IStreamChatViewModel {
    fun showShareMenu(): Flowable<Long>
    fun showUsers(): Flowable<ShowUsersInfo>
    fun showUserInfo(): Flowable<ShowUserInfo>
    val scrollFlow: Flowable<Pair<Int, Boolean>>
    fun chatListFlow(): Flowable<List<ChatItem>>
    fun onItemRangeInserted(positionStart: Int, itemCount: Int)
    fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int)
    fun isForStreamer(): Boolean
    fun onScroll(scrolling: Boolean, firstVisibleItemPosition: Int)
    fun clickOnItem(item: ChatItem)
}
