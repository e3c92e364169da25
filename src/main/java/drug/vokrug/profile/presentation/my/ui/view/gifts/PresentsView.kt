/*
 * Shows a titled horizontal strip of gift images: a text title on top and, below it, a
 * RecyclerView whose PresentsAdapter is created here. Callers set the title, the presents and the
 * click listener through this view, which forwards the last two to the adapter. When the view is
 * detached from the window, it releases the adapter's data and listener and drops its own
 * references. After that, the setters do nothing.
 */
package drug.vokrug.profile.presentation.my.ui.view.gifts

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.R

class PresentsView(context: Context) : RelativeLayout(context) {

    companion object {
        /**
         * Fixed id for the title so the list can be placed BELOW it.
         */
        private const val TITLE_ID = 897
    }

    /**
     * Callers implement this to react when a gift image is tapped; the adapter passes in the
     * tapped PresentInfo.
     */
    interface PresentClickListener {
        fun onPresentClicked(present: PresentInfo)
    }

    private var titleView: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: PresentsAdapter? = null

    init {
        initTitle()
        initRecycler()
    }

    private fun initTitle() {
        titleView = AppCompatTextView(context).apply {
            id = TITLE_ID
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.kama_design_profile_item_title_text_size).toFloat())
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_item_title_margin_left)
                topMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_present_margin_top)
                bottomMargin = topMargin
            }
        }
        addView(titleView)
    }

    private fun initRecycler() {
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Inside apply, adapter refers to the RecyclerView's own property, so also is used to
            // keep the same instance in this view's field.
            adapter = PresentsAdapter().also { presentsAdapter -> this@PresentsView.adapter = presentsAdapter }
            val h = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_presents_view_height)
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h).apply {
                addRule(BELOW, TITLE_ID)
            }
        }
        addView(recyclerView)
    }

    fun setTitle(text: String) {
        titleView?.text = text
    }

    fun setPresents(presents: Set<PresentInfo>) {
        adapter?.setPresents(presents)
    }

    fun setOnPresentClickListener(listener: PresentClickListener) {
        adapter?.setOnPresentClickListener(listener)
    }

    /**
     * The fields are cleared on detach, so reattaching the same view leaves the setters as no-ops
     * while the RecyclerView still holds the emptied adapter.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        titleView = null
        adapter?.releaseResources()
        adapter = null
    }
}
