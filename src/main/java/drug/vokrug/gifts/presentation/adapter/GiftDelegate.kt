/*
 * Binds one gift to an ImageView row for a RecyclerView delegate adapter, loading the gift's small
 * server image and reporting taps.
 */
package drug.vokrug.gifts.presentation.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class GiftDelegate(
        private val loaderBitmap: Bitmap,
        private val giftsList: Boolean,
        val onItemClick: (Long) -> Unit
) : DelegateBase<GiftViewModel>() {


    override fun getLayoutId(): Int {
        // When giftsList is true this picks the full-list item layout; when false it picks the
        // category layout, which the horizontal rows in GiftsCategoryViewHolder use.
        return if (giftsList) R.layout.gift_image_list_item else R.layout.gift_image_category_item
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: GiftViewModel) {
        // The layout's root must itself be an ImageView, otherwise this cast fails.
        val imageView = holder.itemView as ImageView
        imageView.setOnClickListener {
            // Reports uniqueId, not giftId, so callers receive the item's own id.
            onItemClick.invoke(item.uniqueId)
        }
        imageView.showServerImage(
                ImageType.GIFT.getSmallRef(item.giftId),
                ShapeProvider.ORIGINAL,
                BitmapDrawable(imageView.resources, loaderBitmap)
        )
    }

    override fun isForViewType(item: Any): Boolean {
        return item is GiftViewModel
    }
}
