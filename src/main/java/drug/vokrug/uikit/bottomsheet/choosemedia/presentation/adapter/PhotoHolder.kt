/*
 * Renders one photo cell of the media chooser grid and reports taps and long taps as the photo's
 * Uri. A full bind stores the item's path, hides the info label, draws the selection badge and
 * starts an asynchronous thumbnail load that fades in over a black placeholder. A payload bind
 * with a nonzero mask only redraws the selection badge, so the thumbnail is not loaded again. The
 * thumbnail subscription is kept in a field and is disposed when the recycler stops using the
 * holder.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView

import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrResId
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaItemPayloadFlag
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class PhotoHolder(
    view: View,
    private val onItemTap: ((Uri) -> Unit)?,
    private val onItemLongTap: ((Uri) -> Unit)?
) : ViewHolder<MediaListItem>(view) {
    /**
     * Path of the currently bound photo; the click listeners read it at tap time, so they report
     * the latest bound item rather than one captured when the holder was created.
     */
    private var path: String? = null
    private var subscription: Disposable = Disposables.empty()
    private var img: ImageView? = null
    private var info: TextView? = null
    private var ripple: View? = null
    private var select: View? = null
    private var selectPosition: AppCompatTextView? = null

    init {
        img = itemView.findViewById(R.id.img)
        ripple = itemView.findViewById(R.id.ripple)
        info = itemView.findViewById(R.id.info)
        select = itemView.findViewById(R.id.select)
        selectPosition = itemView.findViewById(R.id.select_position)
        ripple?.apply {
            setOnClickListener { onItemTap?.invoke(Uri.parse(path)) }
            setOnLongClickListener {
                onItemLongTap?.invoke(Uri.parse(path))
                true
            }
        }
    }
    
    override fun bind(item: MediaListItem?) {
        try {
            // Casts for smart casting; an item that is not a PhotoItem throws ClassCastException,
            // which the catch below logs.
            item as PhotoItem?
            if (item == null) return
            path = item.path
            info?.visibility = View.GONE
            setupSelection(item.selectedPosition)
            img?.let { imageView ->
                val cfd = CrossFadeDrawable(ShapeDrawable(ShapeProvider.ORIGINAL, Color.BLACK), null)
                imageView.setImageDrawable(cfd)
                // Decoding runs on the io scheduler and the result is applied on the main thread;
                // errors are reported and then swallowed, so the black placeholder stays.
                subscription = GalleryService.getMediaThumbnail(itemView.context.contentResolver, MediaType.IMAGE, 1, Uri.parse(item.path))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .subscribe { thumb ->
                            cfd.fadeIn(BitmapDrawable(imageView.context.resources, thumb))
                        }
            }
        } catch (ex: Exception) {
            CrashCollector.logException(ex)
        } catch (ex: OutOfMemoryError) {
            CrashCollector.logException(ex)
        }
    }

    override fun bind(item: MediaListItem?, payloads: List<Any>?) {
        super.bind(item, payloads)
        // After the base bind, a null item ends the call here.
        val photoItem = item as PhotoItem? ?: return
        // The first payload carries a bit mask of changed fields; none means a full rebind
        val list = payloads?.firstOrNull() as Long? ?: 0L
        // A mask of 0, or no payload at all, takes the full bind path; a mask containing the
        // SELECTION_CHANGED bit only updates the badge, and other bits are ignored.
        if (list == 0L) bind(item)
        else if (list and MediaItemPayloadFlag.SELECTION_CHANGED.mask != 0L) {
            setupSelection(photoItem.selectedPosition)
        }
    }

    override fun onStopUsing() {
        subscription.dispose()
    }

    /**
     * Position -1 means unselected, giving the off background and empty text; otherwise the
     * zero-based position is shown one-based, so position 0 displays "1".
     */
    private fun setupSelection(position: Int) {
        select?.let { view ->
            view.background = AppCompatResources.getDrawable(
                view.context,
                view.context.getAttrResId(if (position == -1) R.attr.themeDrawableCheckOffBg else R.attr.themeDrawableCheckOnBg)
            )
        }
        selectPosition?.apply {
            text = if (position == -1) "" else (position + 1).toString()
        }
    }
}
