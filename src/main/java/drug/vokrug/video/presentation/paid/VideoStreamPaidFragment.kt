/*
 * Shows a stream's paid items in a bottom-up list and sends item clicks to the view model. After
 * the list's first layout it works out how many overlapping items fit its height and passes that
 * limit to the view model. From onStart it renders each emitted list and opens user info for each
 * navigation event. Both subscriptions are kept in onStartSubscription.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.video.R
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VideoStreamPaidFragment : DaggerBaseFragment<IVideoStreamPaidFragmentViewModel>(), ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        const val TAG = "VideoStreamPaidFragment"

        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        private const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        /**
         * The stream id and streamer flag go into the fragment arguments, which the framework
         * keeps across recreation.
         */
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamPaidFragment {
            return VideoStreamPaidFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_STREAM_ID, streamId)
                    putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
                }
            }
        }
    }

    @Inject
    lateinit var navigator: IVideoStreamNavigator
    
    @Inject
    lateinit var textInteractor: IRichTextInteractor
    
    private lateinit var paidAdapter: VideoStreamPaidAdapter
    private lateinit var recyclerView: VideoStreamPaidRecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.video_stream_paid_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context)
        // Reverse layout places the first item at the bottom and stacks later items upward.
        linearLayoutManager.reverseLayout = true

        paidAdapter = VideoStreamPaidAdapter(linearLayoutManager) { videoStreamPaidItem ->
            viewModel.onItemClicked(videoStreamPaidItem)
        }

        recyclerView = view.findViewById<VideoStreamPaidRecyclerView>(R.id.recycler).apply {
            adapter = paidAdapter
            layoutManager = linearLayoutManager
        }
        // Height is zero before layout, so the count is computed in onGlobalLayout once the list
        // has been measured.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // Without a context this returns before the listener is removed, so the check runs again
        // on the next layout pass.
        val context = context ?: return

        // How many overlapping items fit into the list's height
        val itemSize = context.resources.getDimension(R.dimen.video_stream_paid_height)
        val overlapSize = requireContext().resources.getDimension(R.dimen.video_stream_paid_overlap_size)
        // Each neighbour overlaps by overlapSize, so one item takes itemSize minus twice that. For
        // example, 60 minus 2×10 gives 40, and a 430-pixel list gives 10.75, which toInt truncates
        // to 10.
        val adapterItemSize = itemSize - 2 * overlapSize
        viewModel.setMaxPaidCount((recyclerView.height / adapterItemSize).toInt())
        // Removing the listener here keeps later layout passes from recomputing and resending the
        // count.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onStart() {
        super.onStart()
        Log.e("DD", "paid fragment " + this + " " + viewModel.toString() + " " + viewModel.streamIdForTest )

        // The list is built on the io scheduler, and each emission reaches the adapter on the UI
        // thread.
        viewModel.paidList
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ paidList ->
                    paidAdapter.submitList(paidList)
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)

        // Navigation needs an attached activity, so events are observed on the UI thread.
        viewModel.showUserInfo()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ showUserInfoNavigationData ->
                    navigator.showUserInfo(requireActivity(), showUserInfoNavigationData.userId, showUserInfoNavigationData.streamId, showUserInfoNavigationData.statSource)
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)
    }
}
