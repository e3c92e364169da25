/*
 * Base fragment for a scrollable content list. onCreateView inflates the layout, builds a
 * composite adapter from item delegates, and attaches a lazily created endless scroll listener
 * that asks the presenter for more data at either edge. The presenter drives the view through the
 * IContentListView methods: it picks a layout manager with setListRepresentation, pushes lists
 * with updateData, and toggles the stub, no-data and loader areas. The span lookups cast
 * recycler.adapter to CompositeListAdapter, so they rely on initAdapter having run. Subclasses may
 * supply stub and no-data views and may observe the adapter.
 */
package drug.vokrug.contentlist.presentation

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.ICommonNavigator
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.BlurElementDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.LoaderDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NativeInnerContentDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NativePartnerContentDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.UserProfileDelegate
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.renderscript.IRenderScriptProvider
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.uikit.recycler.spanned.SpanSize
import drug.vokrug.uikit.recycler.spanned.SpannedGridLayoutManager
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

abstract class ContentListFragment<V : IContentListView, P : ContentListPresenter<V>> : DaggerBaseCleanFragment<V, P>(), IContentListView {

    companion object {
        private const val SCROLL_TO_UPDATE_THRESHOLD_IN_DP = 60

        /**
         * Passed as the first argument to EndlessRecyclerViewScrollListener.
         */
        private const val LIMIT_ITEMS_TO_UPDATE_THRESHOLD = 12

        /**
         * Span units in a 3-column grid. Simple items take 1, FEATURED items take 2 by 2 in
         * GRID_FEATURED, and EXTRA_FEATURED items take the whole row of 3.
         */
        private const val GRID_SPAN_SIMPLE = 1
        private const val GRID_SPAN_FEATURED = 2
        private const val GRID_SPAN_COUNT_HORIZONTAL = 3


        /**
         * Number of off-screen item views the recycler keeps before recycling them; set in
         * onCreateView.
         */
        private const val RECYCLER_VIEW_CACHE_SIZE = 10
    }

    @Inject
    lateinit var postDelegate: PostDelegate

    /**
     * Configured in initAdapter to handle IContent.Type.AD_INNER items.
     */
    @Inject
    lateinit var adDelegateInner: AdDelegate

    /**
     * Configured in initAdapter to handle IContent.Type.AD_YANDEX items.
     */
    @Inject
    lateinit var adDelegateYandex: AdDelegate

    @Inject
    lateinit var imageUseCases: IImageUseCases

    @Inject
    lateinit var dateTimeUseCases: IDateTimeUseCases

    @Inject
    lateinit var symbolFilterUseCases: ISymbolFilterUseCases

    @Inject
    lateinit var noticeDelegate: NoticeDelegate

    @Inject
    lateinit var renderScriptProvider: IRenderScriptProvider

    @Inject
    lateinit var partnerContentPresenter: IPartnerContentPresenter

    @Inject
    lateinit var commonNavigator: ICommonNavigator

    @Inject
    lateinit var userUseCases: IUserUseCases

    /**
     * Passed to every layout manager built in setListRepresentation. It also decides which
     * loadData flag each scroll edge sends, so it must be set before setListRepresentation is
     * called to take effect.
     */
    open var reverseLayout: Boolean = true

    /**
     * Null until onCreateView runs. Subclasses may replace it, and everything else reaches it only
     * through null-safe calls.
     */
    var recycler: RecyclerView? = null
        protected set

    protected var areaStub: View? = null
    protected var areaList: View? = null
    protected var areaNoData: View? = null
    protected var loader: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("QQQ",  "onCreateView()")
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_content_list, container, false)

        // The subclass stub view is added only when area_stub exists and createStubView returns a
        // view.
        areaStub = view.findViewById<FrameLayout>(R.id.area_stub)?.apply {
            createStubView(container)?.let { addView(it) }
        }
        areaList = view.findViewById(R.id.area_list)
        recycler = view.findViewById(R.id.list)
        // Must run after recycler is assigned, because initAdapter sets recycler.adapter. Called
        // earlier, the adapter would be built but attached to nothing.
        initAdapter()
        Log.d("QQQ",  "Setup adapter to recycler")


        // The first access creates the lazy listener here. The same instance is removed in
        // onDestroyView and added again if the view is recreated.
        recycler?.apply {
            addOnScrollListener(endlessRecyclerViewScrollListener)
            setItemViewCacheSize(RECYCLER_VIEW_CACHE_SIZE)
        }

        areaNoData = view.findViewById<FrameLayout>(R.id.area_no_data)?.apply {
            createNoDataView(container)?.let { addView(it) }
        }
        loader = view.findViewById(R.id.loader)
        return view
    }

    /**
     * Each call builds a new adapter and replaces the current one, which is how clear() drops
     * every item. The injected delegates are reused and get their activity, presenter and ad zone
     * again on every call.
     */
    private fun initAdapter() {
        CompositeListAdapter<IComparableItem>(DefaultDiffUtilCallback()).apply {
            listOf(
                LoaderDelegate(),
                BlurElementDelegate(imageUseCases, renderScriptProvider),
                NativeInnerContentDelegate(),
                NativePartnerContentDelegate(presenter?.contentPlacementZone ?: ContentPlacementZone.UNKNOWN, partnerContentPresenter),
                UserProfileDelegate(lifecycleActivity as Activity),
                postDelegate.apply {
                    activity = lifecycleActivity
                    contentListPresenter = presenter
                },
                noticeDelegate.apply {
                    activity = lifecycleActivity
                },
                adDelegateInner.apply {
                    type = IContent.Type.AD_INNER
                    // Falls back to "no-zone" when there is no presenter or its adZone is null.
                    adZone = presenter?.adZone ?: "no-zone"
                },
                adDelegateYandex.apply {
                    type = IContent.Type.AD_YANDEX
                    adZone = presenter?.adZone ?: "no-zone"
                }
            ).filterIsInstance(IDelegate::class.java).forEach { add(it as IDelegate<IComparableItem>) }

            // The subclass hook runs only after the adapter is attached, so it sees this adapter.
            // It runs again each time clear() rebuilds the adapter.
            recycler?.adapter = this
            registerAdapterDataObserver()
        }
    }

    /**
     * Detaches the scroll listener and adapter from the recycler. The lazy listener object
     * survives and is reused by the next onCreateView.
     */
    override fun onDestroyView() {
        Log.d("QQQ",  "onDestroyView()")
        super.onDestroyView()
        recycler?.removeOnScrollListener(endlessRecyclerViewScrollListener)
        recycler?.adapter = null
    }

    /**
     * Stub and list are shown one at a time. The no-data area and the loader are toggled
     * independently of them.
     */
    override fun showStubView() {
        areaStub?.visibility = View.VISIBLE
        areaList?.visibility = View.GONE
    }

    override fun hideStubView() {
        areaStub?.visibility = View.GONE
        areaList?.visibility = View.VISIBLE
    }

    override fun showNoDataView() {
        areaNoData?.visibility = View.VISIBLE
    }

    override fun hideNoDataView() {
        areaNoData?.visibility = View.GONE
    }

    override fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader?.visibility = View.GONE
    }

    override fun setListRepresentation(representation: ContentListRepresentation) {
        Log.d("QQQ", "setListRepresentation($representation), Setup layoutManager to recycler")
        // Each call replaces the current layout manager and reads reverseLayout as it is at that
        // moment.
        when (representation) {
            ContentListRepresentation.LINEAR -> recycler?.apply {
                layoutManager = LinearLayoutManager(this@ContentListFragment.context, RecyclerView.VERTICAL, reverseLayout).apply {
                    isItemPrefetchEnabled = true
                }
            }
            ContentListRepresentation.GRID -> recycler?.apply {
                layoutManager = GridLayoutManager(this@ContentListFragment.context, GRID_SPAN_COUNT_HORIZONTAL, RecyclerView.VERTICAL, reverseLayout).apply {
                    isItemPrefetchEnabled = true
                    spanSizeLookup = object  : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // EXTRA_FEATURED content fills the 3-column row. Any other item, a
                            // non-content item such as a loader, or a null item takes 1 span. For
                            // example, a FEATURED item still takes 1 span in this layout.
                            return ((recycler?.adapter as CompositeListAdapter<*>).getItem(position) as? IComparableItem)?.let { item ->
                                if (item is IContentViewModel) {
                                    return when (item.featured) {
                                        IContent.Featured.EXTRA_FEATURED -> GRID_SPAN_COUNT_HORIZONTAL
                                        else -> GRID_SPAN_SIMPLE
                                    }
                                } else {
                                    GRID_SPAN_SIMPLE
                                }
                            } ?: return GRID_SPAN_SIMPLE
                        }
                    }
                }
            }
            ContentListRepresentation.GRID_FEATURED -> {
                // Gives EXTRA_FEATURED items SpanSize(3, 1), FEATURED items SpanSize(2, 2), and
                // anything else or a null item SpanSize(1, 1).
                val spannedGridLayoutManager = SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, GRID_SPAN_COUNT_HORIZONTAL, reverseLayout).apply {
                    spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
                        with((recycler?.adapter as CompositeListAdapter<*>).getItem(position) as IContentViewModel?) {
                            this?.let {
                                when (it.featured) {
                                    IContent.Featured.EXTRA_FEATURED -> SpanSize(GRID_SPAN_COUNT_HORIZONTAL, GRID_SPAN_SIMPLE)
                                    IContent.Featured.FEATURED -> SpanSize(GRID_SPAN_FEATURED, GRID_SPAN_FEATURED)
                                    else -> SpanSize(GRID_SPAN_SIMPLE, GRID_SPAN_SIMPLE)
                                }
                            }
                        } ?: SpanSize(GRID_SPAN_SIMPLE, GRID_SPAN_SIMPLE)
                    }
                }
                // The manager is built first and attached only if a recycler exists, so without a
                // view the call has no effect.
                recycler?.apply {
                    layoutManager = spannedGridLayoutManager
                }
            }
        }
    }

    /**
     * submitList diffs the new list against the current one using DefaultDiffUtilCallback. If no
     * adapter is attached, the data is dropped.
     */
    override fun updateData(data: List<IContentViewModel>) {
        Log.d("QQQ", "Submit data to adapter, size: ${data.size}")
        (recycler?.adapter as CompositeListAdapter<IComparableItem>?)?.submitList(data)
    }

    override fun scrollToPosition(position: Int?) {
        Log.d("QQQ", "Scroll to position: $position")
        // A null or negative position is ignored, so callers can pass a "not found" result
        // straight through.
        position?.takeIf { it >= 0 }?.let { recycler?.layoutManager?.scrollToPosition(it) }
    }

    /**
     * Returns null when there is no recycler, no layout manager, or a layout manager of another
     * type.
     */
    override fun getFirstVisibleItemPosition(): Int? =
        when (recycler?.layoutManager) {
            is SpannedGridLayoutManager -> (recycler?.layoutManager as SpannedGridLayoutManager).firstVisiblePosition
            is LinearLayoutManager -> (recycler?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            is GridLayoutManager -> (recycler?.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            else -> null
        }

    private val endlessRecyclerViewScrollListener by lazy {
        object : EndlessRecyclerViewScrollListener(
            LIMIT_ITEMS_TO_UPDATE_THRESHOLD,
            this@ContentListFragment
        ) {

            /**
             * With the default reverseLayout of true, reaching the top calls loadData(false, true)
             * and reaching the bottom calls loadData(true, true). With reverseLayout false the two
             * flags swap.
             */
            override fun onLoadMoreTop() {
                presenter?.loadData(!reverseLayout, true)
            }

            override fun onLoadMoreBottom() {
                presenter?.loadData(reverseLayout, true)
            }

            override fun onChangeVisibleItemsPosition(
                firstVisibleItemPosition: Int,
                lastVisibleItemPosition: Int
            ) {
                // Forwards the visible range reported by the listener unchanged to the presenter.
                presenter?.changeVisibleItemsPosition(firstVisibleItemPosition, lastVisibleItemPosition)
            }
        }
    }

    /**
     * Replaces the adapter rather than submitting an empty list, so the old adapter and its items
     * are discarded while the layout manager stays.
     */
    override fun clear() {
        initAdapter()
    }

    /**
     * Hook called each time an adapter is attached. It does nothing by default.
     */
    open fun registerAdapterDataObserver() {}

    /**
     * Returning null leaves area_stub empty.
     */
    open fun createStubView(container: ViewGroup?): View? = null

    /**
     * Returning null leaves area_no_data empty, so showNoDataView shows a blank area.
     */
    open fun createNoDataView(container: ViewGroup?): View? = null

}
