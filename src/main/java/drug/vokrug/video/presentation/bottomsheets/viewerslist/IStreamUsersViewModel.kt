/*
 * Contract for the stream users list screen: Rx streams for navigation, viewer count, toasts, user
 * info and list items, plus intent handling and lookup of per-user action sheet arguments.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.video.domain.ShowUserInfo
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStreamUsersViewModel {
    val actionFlow: Flowable<StreamUserNavigationAction>
    val viewersCountFlow: Flowable<Int>
    val showToastFlow: Flowable<String>
    fun showUserInfo(): Flowable<ShowUserInfo>

    val adapterItems: Flowable<List<IComparableItem>>
    fun execute(intent: StreamUsersIntent, source: String)

    /**
     * The stream id scopes the other streams and lookups to one stream.
     */
    fun setStreamId(streamId: Long)
    /**
     * Maybe, so a lookup can finish empty when no arguments can be built for the given user.
     */
    fun getStreamerUserListItemArgs(userId: Long): Maybe<StreamUserActionsBSArgs>
}
