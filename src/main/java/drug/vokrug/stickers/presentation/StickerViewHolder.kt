/*
 * Shows one sticker in an ImageView row. It dims the row to half opacity when the item asks for
 * it, loads the sticker's image reference through showServerImage with a drawable made from the
 * shared loaderBitmap, and sends the sticker id to onClick on tap.
 */
package drug.vokrug.stickers.presentation

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StickerViewHolder(item: View, private val loaderBitmap: Bitmap, private val onClick: (Long) -> Unit): ViewHolder<StickerViewItem>(item) {
    override fun bind(item: StickerViewItem?) {
        // A null item returns early, so the view keeps the alpha, image and click listener from
        // its previous binding.
        item ?: return
        (itemView as ImageView).apply {
            val reference = ImageType.STICKER.getChoiceRef(item.id)
            alpha = if (item.needOpacity) 0.5f else 1.0f
            showServerImage(reference, ShapeProvider.ORIGINAL, BitmapDrawable(itemView.resources, loaderBitmap))
        }
        itemView.setOnClickListener { onClick(item.id) }
    }
}
