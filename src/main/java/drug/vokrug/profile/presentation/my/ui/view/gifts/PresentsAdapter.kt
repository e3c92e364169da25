/*
 * Feeds a horizontal list of gift images, with one square image view per present. The owning view
 * passes in a set and a click listener. Binding looks up each item by its position in the set's
 * iteration order and attaches the listener to the image. releaseResources drops both references.
 */
package drug.vokrug.profile.presentation.my.ui.view.gifts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PresentsAdapter : RecyclerView.Adapter<PresentsAdapter.PresentViewHolder>() {

    /**
     * This is null until setPresents is called and again after releaseResources; the item count
     * then reports 0.
     */
    private var presents: Set<PresentInfo>? = null
    private var clickListener: PresentsView.PresentClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentViewHolder {
        val imageView = AppCompatImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            val size = parent.resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_presents_item_size)
            val padding = parent.resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_presents_item_padding)
            layoutParams = RecyclerView.LayoutParams(size, size).apply {
                setMargins(padding, padding, padding, padding)
            }
        }
        return PresentViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PresentViewHolder, position: Int) {
        // elementAt walks the set from its start each time, so binding item n takes n steps. The
        // order follows the set's iteration order.
        holder.initView(presents!!.elementAt(position), clickListener)
    }

    override fun getItemCount(): Int {
        return presents?.size ?: 0
    }

    fun setPresents(presents: Set<PresentInfo>) {
        this.presents = presents
        // Redraws every item, since no diff between the old and new sets is made.
        notifyDataSetChanged()
    }

    fun setOnPresentClickListener(listener: PresentsView.PresentClickListener) {
        this.clickListener = listener
    }

    fun releaseResources() {
        this.clickListener = null
        this.presents = null
    }

    class PresentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun initView(present: PresentInfo, clickListener: PresentsView.PresentClickListener?) {
            val ref = ImageType.GIFT.getSmallRef(present.id)
            (itemView as AppCompatImageView).showServerImage(ref, ShapeProvider.ORIGINAL, 0)
            // The listener is captured at bind time, so replacing it later affects only items
            // bound afterwards.
            itemView.setOnClickListener { clickListener?.onPresentClicked(present) }
        }
    }
}
