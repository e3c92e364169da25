/*
 * Shows live video streams in a grid backed by IStreamsListViewModel, with pull-to-refresh,
 * paging, an empty-state stub, a loader and an optional competition banner. onViewCreated sets up
 * the refresh control and builds the RecyclerView, layout manager, scroll listeners and adapter,
 * so it must run before onStart uses the layout manager. onStart subscribes to view-model flows
 * that toggle the stub and loader, and it merges the banner state into the stream list before
 * handing that list to the adapter. onResume takes one navigation event each for opening a stream
 * or the competition. The grid has two columns in portrait and three otherwise, and onDestroyView
 * detaches the listeners and releases the adapter.
 */
package drug.vokrug.video.presentation.streamslist

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.addOnLoadMoreBottomListener
import drug.vokrug.uikit.recycler.LeftTopMarginBorderDecoration
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.presentation.competition.VideoStreamCompetitionBannerViewState
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListType

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

/**
 * Implementing IScrollable lets a host call scrollToBegin to jump the grid back to its first item.
 */
class StreamsListFragment : DaggerBaseFragment<IStreamsListViewModel>(), IScrollable {

    @Inject
    lateinit var richTextInteractor: IRichTextInteractor
    @Inject
    lateinit var streamsUseCases: IVideoStreamUseCases
    /**
     * The "InterstitialDecorator" qualifier picks which navigator binding is injected for opening
     * streams.
     */
    @Inject
    @Named("InterstitialDecorator")
    lateinit var openStreamNavigator: IOpenVideoStreamNavigator
    @Inject
    lateinit var competitionNavigator: IStreamCompetitionNavigator

    /**
     * Assigned in setupRecyclerView; onStart replaces its spanSizeLookup on every list emission,
     * so it must already be set by then.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * These are nullable so onDestroyView can release them. While adapter is null, the adapter?.
     * calls in onStart and onStop do nothing.
     */
    private var endlessScrollListener: EndlessRecyclerViewScrollListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var adapter: Adapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.streams_list_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
        swipeRefreshLayout.setColorSchemeColors(
            getAttrColor(requireContext(), R.attr.themePrimary),
            getAttrColor(requireContext(), R.attr.themeSecondary)
        )
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        // Set here and cleared in onStop, so the view model knows whether the screen is visible.
        viewModel.viewStarted = true

        // Errors are logged and then turned into completion, because this subscribe has no error
        // handler.
        onStartSubscription.add(
            viewModel
                .emptyStubText
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe(requireView().findViewById<LocalizedTextView>(R.id.stub_text)::setText)
        )

        onStartSubscription.add(
            viewModel
                .showEmptyStubFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    { requireView().findViewById<LinearLayout>(R.id.empty).setVisibility(it) },
                    { handleThrowable(it) }
                )
        )

        onStartSubscription.add(
            viewModel
                .showUserInStubFlow()
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    // it.value may be null; in that case the avatar is hidden and no image is
                    // loaded.
                    with (requireView().findViewById<ImageView>(R.id.avatar)) {
                        setVisibility(it.value != null)
                        it.value?.let { user -> showMiddleUserAva(user, ShapeProvider.CIRCLE, false) }
                    }
                }
        )

        onStartSubscription.add(
            viewModel
                .showLoaderFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    { requireView().findViewById<ConstraintLayout>(R.id.loader).setVisibility(it) },
                    { handleThrowable(it) }
                )
        )

        // combineLatest emits only after both flows have produced a value, and then again whenever
        // either changes. Nothing is shown until the banner state arrives as well.
        onStartSubscription.add(
            Flowable
                .combineLatest(
                    viewModel.competitionViewStateFlow,
                    viewModel.streamsList,
                    { competitionViewState, streamListItems -> Pair(competitionViewState, streamListItems) }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    {
                        val (competitionViewState, streamList) = it
                        // The list is copied so the banner can be put at index 0 without changing
                        // the view model's list.
                        val items = streamList.toMutableList()
                        if (competitionViewState is VideoStreamCompetitionBannerViewState.Shown) {
                            items.add(0, StreamListCompetitionBannerItem(competitionViewState))
                        }
                        // The competition banner takes the whole row
                        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            // The lookup captures this emission's items and is replaced with each
                            // new list, so positions match what is submitted. For example, in
                            // portrait the banner at position 0 gets span 2, each stream gets 1,
                            // and streams sit two per row. Positions outside the list get 1.
                            override fun getSpanSize(position: Int): Int {
                                return if (items.getOrNull(position) is StreamListCompetitionBannerItem)
                                    getColumnCount()
                                else
                                    1
                            }
                        }
                        // A new list ends any pull-to-refresh that is in progress.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container).isRefreshing = false
                        adapter?.submitList(items)
                    },
                    { handleThrowable(it) }
                )
        )

        // Tells the adapter the screen is started; onStop sets this back to false.
        adapter?.isStarted = true
    }

    override fun onStop() {
        super.onStop()

        viewModel.viewStarted = false

        adapter?.isStarted = false
    }

    override fun onResume() {
        super.onResume()

        // take(1) ends this subscription after the first event, so later open events in the same
        // resumed period are not handled by it.
        onResumeSubscription.add(
            viewModel.openStreamFlow
                .take(1)
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    { (streamId, userId) ->
                        openStreamNavigator.openVideoStream(requireActivity(), streamId, userId, STAT_SOURCE)
                    },
                    { handleThrowable(it) }
                )
        )

        onResumeSubscription.add(
            viewModel.openCompetitionFlow
                .take(1)
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    {
                        competitionNavigator.openCompetition(requireActivity(), STAT_SOURCE)
                    },
                    { handleThrowable(it) }
                )
        )
    }

    /**
     * The span count follows the new orientation while the user's place in the list is kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        // NO_POSITION means no item is fully visible, for example when one item is taller than the
        // viewport; the first partly visible item is used instead.
        var scrolledPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (scrolledPosition == RecyclerView.NO_POSITION) {
            scrolledPosition = layoutManager.findFirstVisibleItemPosition()
        }

        // The span-size lookup calls getColumnCount when it runs, so after this change the banner
        // still fills a whole row.
        layoutManager.spanCount = getColumnCount()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(scrolledPosition)
    }

    override fun scrollToBegin() {
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
    }

    private fun setupRecyclerView() {
        val itemMargin = resources.getDimension(R.dimen.dip4).toInt()
        val decoration = LeftTopMarginBorderDecoration(itemMargin, getColumnCount())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(decoration)

        layoutManager = GridLayoutManager(context, getColumnCount())
        recyclerView.layoutManager = layoutManager

        // Reports a scrolling state before any scroll event; the first onScrollStateChanged then
        // reports the real state.
        viewModel.onScroll(true)

        // The returned listener is kept so onDestroyView can remove it. When it fires, it asks the
        // view model for the next page.
        endlessScrollListener = recyclerView.addOnLoadMoreBottomListener(this) {
            viewModel.loadMore()
        }

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling both count as scrolling; only the idle state reports
                // false.
                val scrolling = newState in arrayOf(RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING)
                viewModel.onScroll(scrolling)
            }
        }
        recyclerView.addOnScrollListener(scrollListener ?: return)

        // Preview settings come from the view model, and item clicks are sent to
        // viewModel.onItemClicked.
        adapter = Adapter(
                viewModel.showPreview,
                viewModel.previewRefreshInterval,
                richTextInteractor,
                streamsUseCases,
                viewModel::onItemClicked
        )
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // Both listeners are removed before the references are cleared, so a recreated view does
        // not keep them.
        recyclerView.removeOnScrollListener(endlessScrollListener ?: return)
        recyclerView.removeOnScrollListener(scrollListener ?: return)

        endlessScrollListener = null
        scrollListener = null
        adapter = null
    }

    /**
     * Reads the current orientation on each call. It is used for the grid span count, the item
     * decoration and the banner's span. Any orientation other than portrait, including landscape,
     * gives 3 columns.
     */
    fun getColumnCount(): Int {
        return if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            PORTRAIT_COLUMN_COUNT
        else
            LANDSCAPE_COLUMN_COUNT
    }

    companion object {
        private const val PORTRAIT_COLUMN_COUNT = 2
        private const val LANDSCAPE_COLUMN_COUNT = 3
        /**
         * Passed to both navigators as the source label for stream and competition opens.
         */
        private const val STAT_SOURCE = "streamsList"

        @JvmStatic
        fun create(type: StreamListType) =
            StreamsListFragment().apply {
                // Only the list type's type value is put into the arguments, under this full key.
                arguments = bundleOf(
                    "drug.vokrug.video.presentation.BUNDLE_STREAM_LIST_TYPE" to type.type
                )
            }
    }
}
