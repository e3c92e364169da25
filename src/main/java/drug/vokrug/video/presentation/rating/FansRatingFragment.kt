/*
 * Shows a scrollable list of fans fed by the view model's fansListFlow, and swaps in a stub when
 * that list is empty. onCreate builds the adapter with a single delegate that passes item clicks
 * to the view model. onViewCreated attaches the adapter and an endless-scroll listener that asks
 * the view model for more items near the bottom. onStart subscribes to the list and stores the
 * subscription in onStartSubscription. The streamer flag in the arguments, set by create, decides
 * which stub is shown and what it contains.
 */
package drug.vokrug.video.presentation.rating

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.videostreams.FansPeriodType
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FansRatingFragment : DaggerBaseFragment<IFansRatingViewModel>() {

    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator

    /**
     * Built in onCreate, which runs before onViewCreated attaches it to the list; touching it
     * earlier throws because it is lateinit.
     */
    private lateinit var fansListAdapter: CompositeListAdapter<IComparableItem>
    /**
     * Time of the last accepted load-more request, taken from elapsedRealtime; starting at 0 lets
     * the first request through.
     */
    private var lastClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fansListAdapter = CompositeListAdapter(DefaultDiffUtilCallback())
        // toComparableItemDelegate returns a nullable value; on null no delegate is registered,
        // and the adapter has nothing to bind fan items with.
        FanListItemDelegate(viewModel::onItemClick).toComparableItemDelegate()?.let {
            fansListAdapter.add(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fans_rating_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.fans_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.fans_list).adapter = fansListAdapter

        // Only bottom loading is acted on; the top and visible-range callbacks are deliberately
        // empty.
        requireView().findViewById<RecyclerView>(R.id.fans_list).addOnScrollListener(object : EndlessRecyclerViewScrollListener(LIMIT_ITEMS_TO_UPDATE_THRESHOLD, this@FansRatingFragment) {
            override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {}
            override fun onLoadMoreTop() {}

            override fun onLoadMoreBottom() {
                // Ignore repeated load requests within 600 ms
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 600) {
                    return
                }
                // The stamp moves only on accepted requests, so calls at 1000, 1300 and 1700 ms
                // pass at 1000 and 1700 (700 ms gap) and drop 1300 (300 ms gap).
                lastClickTime = SystemClock.elapsedRealtime()
                viewModel.onCloseToListEnd()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Subscribed again on every onStart; results are observed on the UI thread because the
        // handler touches views.
        val disposable = viewModel.fansListFlow.subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { fansList ->
                            val viewType = arguments?.getBoolean(ARGUMENT_FANS_FOR_STREAMER) == true
                            val isFansEmpty = fansList.isEmpty()
                            // viewType is false when the arguments or the flag are absent, so
                            // viewer mode is the default.
                            when (viewType) {
                                // Only the stub for the current mode is toggled; the other stub's
                                // visibility is left as the layout set it.
                                true -> requireView().findViewById<View>(R.id.fans_stub_for_streamer).setVisibility(isFansEmpty)
                                false -> requireView().findViewById<View>(R.id.fans_stub_for_viewer).setVisibility(isFansEmpty)
                            }
                            // List and stub are kept opposite, so exactly one of them is visible
                            // per emission.
                            requireView().findViewById<View>(R.id.fans_list).setVisibility(!isFansEmpty)
                            // An empty list is not submitted, so the adapter keeps its previous
                            // items while hidden.
                            if (isFansEmpty) {
                                when (viewType) {
                                    true -> {
                                        // Withdrawal icon and text are read once per empty
                                        // emission, not observed, so later changes show only on
                                        // the next empty list.
                                        requireView().findViewById<View>(R.id.stub_image).setVisibility(viewModel.withdrawalIconVisible)
                                        requireView().findViewById<TextView>(R.id.stub_text_for_streamer).text = viewModel.withdrawalStubText
                                    }
                                    false -> {
                                        // In viewer mode the stub shows the current user's avatar
                                        // as a circle.
                                        requireView().findViewById<FanRatingView>(R.id.viewer_avatar).avatarImage.showSmallUserAva(viewModel.currentUser, ShapeProvider.CIRCLE, false)
                                    }
                                }
                            } else {
                                fansListAdapter.submitList(fansList)
                            }
                        },
                        ::handleThrowable
                )
        disposable.storeToComposite(onStartSubscription)
    }

    companion object {
        /**
         * Argument keys; create writes all three, and this fragment reads only the streamer flag.
         */
        const val ARGUMENT_STREAM_ID = "streamId"
        const val ARGUMENT_FANS_FOR_PERIOD = "fansForPeriod"
        const val ARGUMENT_FANS_FOR_STREAMER = "fansForStreamer"

        /**
         * Passed to EndlessRecyclerViewScrollListener as its threshold for triggering the load
         * callbacks.
         */
        private const val LIMIT_ITEMS_TO_UPDATE_THRESHOLD = 3

        fun create(streamId: Long, period: FansPeriodType, isForStreamer: Boolean): FansRatingFragment {
            val fragment = FansRatingFragment()
            val args = Bundle()
            args.putLong(ARGUMENT_STREAM_ID, streamId)
            // The period is stored as its enum ordinal, so reordering FansPeriodType changes what
            // a stored value means.
            args.putInt(ARGUMENT_FANS_FOR_PERIOD, period.ordinal)
            args.putBoolean(ARGUMENT_FANS_FOR_STREAMER, isForStreamer)
            fragment.arguments = args
            return fragment
        }
    }
}
