/*
 * Shows a stream's chat as a RecyclerView list and connects it to IStreamChatViewModel. When the
 * view is created, the fragment builds the adapter and a reversed layout manager. It then reports
 * scroll state and adapter inserts and moves back to the view model, and feeds chatListFlow into
 * the adapter for as long as the view exists. Between onStart and onStop it turns view model
 * events into navigator calls (user info, users list, share menu) and into scroll commands. The
 * layoutManager and adapter fields are assigned in onViewCreated, so code that reads them must run
 * after that.
 */
package drug.vokrug.video.presentation.chat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.recycler.WithoutBottomFadingEdgeRecyclerView
import drug.vokrug.video.R
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StreamChatFragment : DaggerBaseFragment<IStreamChatViewModel>() {

    companion object {

        const val TAG = "StreamChatFragment"
        const val BUNDLE_USER_ID = "drug.vokrug.video.presentation.chat.BUNDLE_USER_ID"

        /**
         * Builds the fragment with its stream and user ids put in the arguments bundle, under the
         * keys used below.
         */
        fun create(streamId: Long, userId: Long): StreamChatFragment {
            return StreamChatFragment().apply {
                arguments = Bundle().apply {
                    putLong("drug.vokrug.video.presentation.bundle_stream_id", streamId)
                    putLong(BUNDLE_USER_ID, userId)
                }
            }
        }
    }

    @Inject
    lateinit var streamNavigator: IVideoStreamNavigator

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Starts as an already disposed handle, so onStop can dispose it even if nothing ever replaced
     * it.
     */
    private var autoScrollDisposable = Disposables.disposed()
    private lateinit var adapter: StreamChatAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.stream_chat_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is told whether the view model is for the streamer, and sends item clicks
        // straight to viewModel.clickOnItem.
        adapter = StreamChatAdapter(viewModel.isForStreamer(), viewModel::clickOnItem).also {
            requireView().findViewById<WithoutBottomFadingEdgeRecyclerView>(R.id.recycler)
                    .adapter = it
        }
        layoutManager = LinearLayoutManager(context).apply {
            // With reverseLayout, position 0 is laid out at the bottom of the list and later
            // positions stack upward.
            reverseLayout = true
        }.also {
            requireView().findViewById<WithoutBottomFadingEdgeRecyclerView>(R.id.recycler).setLayoutManager(it)
        }
        requireView().findViewById<WithoutBottomFadingEdgeRecyclerView>(R.id.recycler)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // This is RecyclerView.NO_POSITION (-1) when no item is fully visible.
                        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        // The first argument is true while the list is being dragged or is still
                        // settling after a fling, and false once it becomes idle.
                        viewModel.onScroll(newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING, firstCompletelyVisibleItemPosition)
                    }
                })

        // Passes adapter inserts and moves to the view model, which can then decide whether to
        // scroll.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                viewModel.onItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                viewModel.onItemRangeMoved(fromPosition, toPosition, itemCount)
            }
        })
        // This is bound to onCreateSubscription, so the list keeps updating while the fragment is
        // stopped.
        viewModel.chatListFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe(adapter::submitList, ::handleThrowable)
                .storeToComposite(onCreateSubscription)

    }

    override fun onStart() {
        super.onStart()
        Log.e("DD", "chat $this ${viewModel}")
        viewModel.showUserInfo()
                .subscribe({ (userId, _, streamId, statSource) ->
                    streamNavigator.showUserInfo(requireActivity(), userId, streamId, statSource)
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)
        // throttleFirst keeps only the first event in each 600 ms window, so taps at 0 ms and 300
        // ms open the users screen once.
        viewModel.showUsers()
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe({
                    streamNavigator.showUsers(requireActivity(), it.list, it.titleL10n, it.streamHosterId, it.streamId)
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)
        viewModel.showShareMenu()
                .subscribe({
                    streamNavigator.share(requireFragmentManager(), it, "share_chat_item")
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)
        // Each event is a pair of target position and smooth flag.
        viewModel.scrollFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    val (pos, smooth) = it
                    // A smooth scroll animates through the items, while scrollToPosition jumps
                    // there at once.
                    if (smooth) {
                        requireView().findViewById<WithoutBottomFadingEdgeRecyclerView>(R.id.recycler)
                                .smoothScrollToPosition(pos)
                    } else {
                        layoutManager.scrollToPosition(pos)
                    }
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        autoScrollDisposable.dispose()
    }

    /**
     * Setting the adapter again makes the RecyclerView drop and rebind every visible row.
     */
    fun invalidateRecycler() {
        requireView().findViewById<WithoutBottomFadingEdgeRecyclerView>(R.id.recycler)
                .adapter = adapter
    }
}
