/*
 * Shows a sticker message with its time. The image is loaded from the server by the sticker's
 * media id, with a loader bitmap as the placeholder. Clicking the image passes the bound message
 * to the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StickerViewHolder(root: View, presenter: IContract.IChatPresenter) : MessageViewHolder<StickerMessage>(root, presenter) {

    private val time: TextView = itemView.findViewById(R.id.time)
    private val image: ImageView = itemView.findViewById(R.id.image)
    /**
     * The loader bitmap is decoded once per holder and reused as the placeholder on every bind.
     */
    private val loaderBitmap: Bitmap = BitmapFactory.decodeResource(itemView.resources, R.drawable.loader_new)

    init {
        // The listener reads message at click time, so it targets whatever message the latest bind
        // set.
        image.setOnClickListener { presenter.clickOnSticker(message) }
    }

    override fun onBind(item: MessageChatItem) {
        // Message is read with !! below, so it must be non-null after the base bind or this
        // throws.
        super.onBind(item)
        // Clearing first stops a recycled holder from showing the previous sticker while the new
        // one loads.
        image.setImageBitmap(null)
        time.text = presenter.getMessageTime(message!!)
        // The cast assumes every message bound here is a StickerMessage; the mediaId picks the
        // server image reference.
        ImageType.STICKER.getMessageRef((message!! as StickerMessage).mediaId).let {
            image.showServerImage(
                    it, ShapeProvider.ORIGINAL, BitmapDrawable(itemView.resources, loaderBitmap))
        }

    }
}
