/*
 * Shows the broadcast list for one place code on top of ContentListFragment, with a sticker stub
 * and a localized no-data view when there is nothing to list. While the fragment is resumed, a
 * global layout listener runs after each layout. It asks the presenter for a reply id taken from a
 * deeplink, scrolls to that notice, and reports visible notices that carry a replied notice back
 * to the presenter. An adapter observer keeps the list at the top when one item is inserted there,
 * and loader display is handed to the parent BroadcastMainFragment.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.broadcast.R
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import kotlin.math.max
import kotlin.math.min

class BroadcastListFragment : ContentListFragment<IBroadcastListView, BroadcastListPresenter>(), IBroadcastListView, IScrollable {

    /**
     * Looked up in onViewCreated and filled by showStub. It stays null if the inflated layout has
     * no R.id.stub view, and then showStub only switches the view.
     */
    private var stub: VerticalIconTextButton? = null
    override var reverseLayout: Boolean = false

    override fun createStubView(container: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.view_broadcast_stub, container, false)
    }

    override fun createNoDataView(container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.view_broadcast_no_data, container, false)?.also {
            it.findViewById<AppCompatTextView>(R.id.text_no_data)?.text = L10n.localize("wall_empty_stub")
        }
    }

    override fun registerAdapterDataObserver() {
        recycler?.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // keep the list pinned to the top when a single new item arrives there
                val makeItVisible = itemCount == 1 && positionStart == 0 && recycler?.computeVerticalScrollOffset() == 0
                // If the user has scrolled away from the top, or several items arrive at once, the
                // position is left untouched.
                if (makeItVisible) {
                    recycler?.scrollToPosition(0)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stub = view.findViewById(R.id.stub)
        recycler?.apply {
            val divider = DividerItemDecoration(this@BroadcastListFragment.context, DividerItemDecoration.VERTICAL)
            // When the drawable cannot be loaded, the decoration keeps its default divider
            // drawable.
            ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider)?.let { divider.setDrawable(it) }
            addItemDecoration(divider)
        }
    }

    override fun showStub(stickerId: Long, description: String, buttonText: String, action: () -> Unit) {
        showStubView()
        stub?.run {
            imageView.showServerImage(ImageType.STICKER.getMessageRef(stickerId), ShapeProvider.ORIGINAL)
            setTextInfo(description)
            setTextButton(buttonText)
            setActionOnButtonTap(action)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the removal in onPause. Removal only works because the lazy property
        // hands back the same listener instance both times.
        recycler?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        recycler?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    // after each layout: handle a pending deeplink reply and mark visible replies as shown
    private val onGlobalLayoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (recycler == null) return
                // Posting defers the work until layout has finished, so the first and last visible
                // positions reflect the new layout.
                recycler?.post {
                    val layoutManager = (recycler?.layoutManager as? LinearLayoutManager) ?: return@post
                    val first = layoutManager.findFirstVisibleItemPosition()
                    if (first == RecyclerView.NO_POSITION) return@post
                    val noticeReplyId = presenter?.getNoticeReplyIdFromDeeplink()
                    if (noticeReplyId != null) {
                        // The stored reply id is cleared before scrolling so that the next layout
                        // pass does not jump to the same notice again.
                        presenter?.clearNoticeReplyPref()
                        scrollToNoticeReply(noticeReplyId.toLong())
                    }

                    // Only completely visible items are reported at the bottom edge, but the range
                    // starts at the first item that is even partly visible. If nothing is
                    // completely visible, last is NO_POSITION (-1) and the loop does not run.
                    val last = layoutManager.findLastCompletelyVisibleItemPosition()
                    var i = first
                    while (i <= last) {
                        val listAdapter = recycler?.adapter as? CompositeListAdapter<*>
                        val item = if ((listAdapter?.itemCount ?: 0) > 0) {
                            listAdapter?.getItem(i)
                        } else {
                            null
                        }
                        if (item is NoticeViewModel && item.notice.repliedNotice != null) {
                            presenter?.setShownNoticeReplyId(item.placeCode, item.notice.id)
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * The parent must be a BroadcastMainFragment, otherwise the cast throws ClassCastException.
     */
    override fun showLoader() {
        (requireParentFragment() as BroadcastMainFragment).showLoader(true)
    }

    override fun hideLoader() {
        (requireParentFragment() as BroadcastMainFragment).showLoader(false)
    }

    override fun scrollToNoticeReply(noticeReplyId: Long) {
        if (recycler == null) return
        val listAdapter = recycler?.adapter as CompositeListAdapter<*>
        val currentList = listAdapter.currentList.toList()
        currentList.forEachIndexed { index, item ->
            val model = item as? NoticeViewModel ?: return@forEachIndexed
            if (model.notice.id == noticeReplyId) {
                val lm = recycler?.layoutManager ?: return
                if(lm !is LinearLayoutManager) return

                // The target is scrolled one step past itself in the direction of travel. For
                // example, with index 5 and the first fully visible item at 2, the list scrolls to
                // 6, clamped to size - 1. With index 1 and the first fully visible item at 3, it
                // scrolls to max(0, 0) = 0.
                val newPosition = when {
                    index > lm.findFirstCompletelyVisibleItemPosition() -> {
                        min(index + 1, currentList.size - 1)
                    }
                    else -> max(index - 1, 0)
                }
                recycler?.scrollToPosition(newPosition)
                // The target is marked as shown here as well as in the layout pass, because it may
                // not end up completely visible.
                presenter?.setShownNoticeReplyId(model.placeCode, model.notice.id)
                // This non-local return leaves the whole method after the first matching notice.
                return
            }
        }
    }

    override fun scrollToBegin() {
        recycler?.scrollToPosition(0)
    }

    companion object {
        const val BUNDLE_PLACE_CODE = "drug.vokrug.broadcasts.presentation.BUNDLE_PLACE_CODE"

        /**
         * The place code is stored in the arguments under BUNDLE_PLACE_CODE, so it survives the
         * fragment being recreated.
         */
        fun create(placeCode: String): BroadcastListFragment {
            val fragment = BroadcastListFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_PLACE_CODE, placeCode)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        var TAG: String = BroadcastListFragment::class.java.simpleName
    }

}
