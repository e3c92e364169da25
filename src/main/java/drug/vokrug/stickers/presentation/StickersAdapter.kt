package drug.vokrug.stickers.presentation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The stickers of one keyboard page: a square image a sticker, loaded from the server; a click
 * hands on the sticker's id.
 */
class StickersAdapter(
        private val resources: Resources,
        private val onClick: (Long) -> Unit
) : ListAdapter<StickerViewItem, StickerViewHolder>(object : DiffUtil.ItemCallback<StickerViewItem>() {
    override fun areItemsTheSame(oldItem: StickerViewItem, newItem: StickerViewItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: StickerViewItem, newItem: StickerViewItem) = oldItem == newItem
}) {

    /** Shown while a sticker loads. */
    private val loaderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val size = resources.displayMetrics.widthPixels / 8
        val view = ImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) }
        return StickerViewHolder(view, loaderBitmap, onClick)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) = holder.bind(getItem(position))
}
