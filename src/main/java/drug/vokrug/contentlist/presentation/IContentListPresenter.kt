/*
 * Defines the actions the content-list screen sends to its presenter: clicks on posts and items,
 * paging requests and visible-range reports. It also exposes the layout stream and the zone values
 * the screen reads.
 */
package drug.vokrug.contentlist.presentation

import drug.vokrug.ad.AdHolder
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.feed.FeedType

import io.reactivex.Flowable

interface IContentListPresenter {

    val representationFlow: Flowable<ContentListRepresentation>

    @AdHolder.AdZone
    val adZone: String

    val contentPlacementZone: ContentPlacementZone

    fun onClickChangeListRepresentation()

    fun onClickToCreatePostComment(postId: Long)

    fun onClickToShowPostComments(feedType: FeedType, postId: Long)

    fun onClickToShowPostMenu(feedType: FeedType, postId: Long, userId: Long)

    fun onClickToItem(position: Int)

    /**
     * needLoadMore defaults to false, so callers can pass only the paging direction.
     */
    fun loadData(newer: Boolean, needLoadMore: Boolean = false)

    fun changeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int)

}
