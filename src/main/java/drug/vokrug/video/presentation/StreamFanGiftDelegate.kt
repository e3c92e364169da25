/*
 * Binds gift items the way the base gift delegate does, then restyles top-fan gifts with a visible
 * hint, a gold background and a running shimmer.
 */
package drug.vokrug.video.presentation

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.LayoutRes
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.video.R
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.video.presentation.bottomsheet.StreamGiftDelegate
import io.supercharge.shimmerlayout.ShimmerLayout

class StreamFanGiftDelegate(
        @LayoutRes layoutId: Int,
        loaderBitmap: Bitmap,
        canShowGiftAnimation: Boolean,
        onItemClick: (StreamGift) -> Unit) :
        StreamGiftDelegate(layoutId, loaderBitmap, canShowGiftAnimation, onItemClick) {

    override fun onBindViewHolder(holder: DelegateViewHolder, item: StreamGift) {
        // Base binding runs first, so the styling below is applied last and wins over anything the
        // base sets on the same views.
        super.onBindViewHolder(holder, item)
        val itemView = holder.itemView
        // Both branches set all three views, because a recycled holder would otherwise keep the
        // gold styling or a running shimmer from the item bound before it.
        if (item.topFanGift) {
            itemView.findViewById<LocalizedTextView>(R.id.be_on_top_text).visibility = View.VISIBLE
            itemView.setBackgroundResource(R.drawable.selectable_gold_gift_bg)
            itemView.findViewById<ShimmerLayout>(R.id.shimmer).startShimmerAnimation()
        } else {
            itemView.findViewById<LocalizedTextView>(R.id.be_on_top_text).visibility = View.GONE
            itemView.setBackgroundResource(R.drawable.selectable_gift_bg)
            itemView.findViewById<ShimmerLayout>(R.id.shimmer).stopShimmerAnimation()
        }
    }
}
