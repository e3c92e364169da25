/*
 * Presents a content list by linking list use cases to a view through two replaying processors:
 * viewFlow holds the current layout plus an optional one-shot scroll target, and dataFlow holds
 * the latest list. Subscriptions made in init last as long as the presenter. They feed dataFlow,
 * switch the loader and no-data views, and request pages when the list is empty but more exists.
 * onStart subscribes the view to both processors, so each restart gets the current state at once.
 * onStop saves the scroll position and clears any pending scroll target.
 */
package drug.vokrug.contentlist.presentation

import drug.vokrug.ICommonNavigator
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.feed.FeedType
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.runOnIo
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

open class ContentListPresenter<V: IContentListView>
@Inject constructor(
        protected val commonNavigator: ICommonNavigator,
        protected val symbolFilterUseCases: ISymbolFilterUseCases,
        protected val contentListUseCases: IContentListUseCases,
        protected val partnerContentPresenter: IPartnerContentPresenter,
        protected val userUseCases: IUserUseCases
)
    : BaseCleanPresenter<V>(), IContentListPresenter {

    /**
     * Set in onStop from the view. It is used as the scroll target when a viewFlow pair carries no
     * position; while it is null, the view's own first visible item is used instead.
     */
    private var position: Int? = null
    private var postIdToShowMenu: Long? = null
    private var postIdToComment: Long? = null
    private var postFeedTypeToShowMenu: FeedType? = null

    /**
     * Seeded with the use cases' default layout and a null position, so the first subscriber gets
     * a value at once; a non-null second item is an explicit scroll target.
     */
    private val viewFlow: BehaviorProcessor<Pair<ContentListRepresentation, Int?>> = BehaviorProcessor.createDefault(Pair(contentListUseCases.defaultContentRepresentation, null))
    /**
     * Has no default, so the view gets no data until the combined list flows first emit.
     */
    private val dataFlow: BehaviorProcessor<List<IContentViewModel>> = BehaviorProcessor.create()
    override val adZone = contentListUseCases.adZone

    init {
        // When a refresh is needed, the view is cleared and both older and newer pages are
        // requested; the subscription is held in onCreatePresenterSubscription, so it keeps
        // running across view start and stop.
        contentListUseCases.hasNeedRefreshFlow
                .filterIsTrue()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        {
                            view?.clear()
                            loadData(newer = false, needLoadMore = false)
                            loadData(newer = true, needLoadMore = false)
                        },
                        { handleThrowable(it) })
                .let { onCreatePresenterSubscription.add(it) }

        // combineLatest emits only after all three flows have emitted once, then on any change of
        // any of them.
        Flowable.combineLatest(
                contentListUseCases.listFlow,
                contentListUseCases.hasMoreOldFlow,
                contentListUseCases.hasMoreNewFlow,
                ::Triple)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        {
                            val (list, hasMoreOld, hasMoreNew) = it
                            // Three cases. Empty with nothing more shows the no-data view. Empty
                            // with more pages shows the loader and loads each direction that has
                            // more; for example, hasMoreOld true and hasMoreNew false loads only
                            // older items. A non-empty list hides both.
                            if (list.isEmpty() && (!hasMoreOld && !hasMoreNew)) {
                                view?.showNoDataView()
                                view?.hideLoader()
                            } else if (list.isEmpty() && (hasMoreOld || hasMoreNew)) {
                                view?.hideNoDataView()
                                view?.showLoader()
                                if (hasMoreOld) loadData(newer = false, needLoadMore = false)
                                if (hasMoreNew) loadData(newer = true, needLoadMore = false)
                            } else if (list.isNotEmpty()) {
                                view?.hideNoDataView()
                                view?.hideLoader()
                            }
                            // Forwarded in every case, so an empty list also reaches the view
                            // through updateData.
                            dataFlow.onNext(list)
                        },
                        { handleThrowable(it) }
                )
                .let { onCreatePresenterSubscription.add(it) }
    }

    /**
     * Drops the scroll target, so subscribers also see the same layout again when onStop re-emits
     * it.
     */
    override val representationFlow: Flowable<ContentListRepresentation>
        get() = viewFlow.map { it.first }

    override val contentPlacementZone: ContentPlacementZone
        get() = contentListUseCases.contentPlaceZone


    override fun onStart() {
        super.onStart()
        viewFlow.subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        {
                            val rep = it.first
                            var pos = it.second
                            // An explicit position wins, then the saved position, then the view's
                            // first visible item. For example, (LINEAR, 7) scrolls to 7, while
                            // (LINEAR, null) after a restart scrolls to the saved position.
                            if (pos == null) pos = if (position == null) {
                                view?.getFirstVisibleItemPosition()
                            } else {
                                position
                            }
                            // The layout is applied before scrolling, so the position refers to
                            // the new layout.
                            view?.setListRepresentation(rep)
                            view?.scrollToPosition(pos)
                        },
                        { handleThrowable(it) }
                )
                .let { onStartViewSubscription.add(it) }

        // The processor replays the latest list, so a restarted view shows current data without a
        // reload.
        dataFlow.subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { view?.updateData(it) },
                        { handleThrowable(it) }
                )
                .let { onStartViewSubscription.add(it) }
    }

    override fun onStop() {
        super.onStop()
        position = view?.getFirstVisibleItemPosition()
        // Re-emits the layout with a null position, so a one-shot target from onClickToItem is not
        // replayed on the next start.
        viewFlow.value?.let { viewFlow.onNext(Pair<ContentListRepresentation, Int?>(it.first, null)) }
    }

    override fun onClickChangeListRepresentation() {
        (viewFlow.value?.first?.let {
            Pair(when (it) {
                ContentListRepresentation.LINEAR -> ContentListRepresentation.GRID
                ContentListRepresentation.GRID -> ContentListRepresentation.GRID_FEATURED
                ContentListRepresentation.GRID_FEATURED -> ContentListRepresentation.LINEAR
            }, null)
        } ?: Pair<ContentListRepresentation, Int?>(ContentListRepresentation.GRID, null))
                .also { viewFlow.onNext(it) }
    }

    override fun onClickToCreatePostComment(postId: Long) {
        postIdToComment = postId
    }

    override fun onClickToShowPostComments(feedType: FeedType, postId: Long) {
    }

    override fun onClickToShowPostMenu(feedType: FeedType, postId: Long, userId: Long) {
        postFeedTypeToShowMenu = feedType
        postIdToShowMenu = postId
    }

    private fun createPostComment(result: String) {
    }

    private fun complainPost(reason: Long) {
    }

    private fun handlePostMenu(result: Long) {
        if (postFeedTypeToShowMenu != null && postIdToShowMenu != null) {
        }
    }

    override fun onClickToItem(position: Int) {
        // Only GRID reacts to a click: it switches to LINEAR scrolled to the clicked item, so a
        // click at 4 emits (LINEAR, 4).
        viewFlow.value?.first?.let {
            if (ContentListRepresentation.GRID == it) {
                viewFlow.onNext(Pair(ContentListRepresentation.LINEAR, position))
            }
        }
    }

    override fun loadData(newer: Boolean, needLoadMore: Boolean) {
        // Runs on the IO path; results come back through listFlow and the hasMore flows to the
        // init subscription, not as a return value.
        runOnIo { contentListUseCases.loadData(newer, needLoadMore) }
    }

    override fun changeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        // Reports the visible range tagged with this list's placement zone.
        partnerContentPresenter.setVisibleItemsPosition(contentPlacementZone, firstVisibleItemPosition, lastVisibleItemPosition)
    }

    protected open fun getDefaultViewState(): Pair<ContentListRepresentation, Int?> = Pair(ContentListRepresentation.LINEAR, null)
}
