/*
 * Shows recent gallery images as thumbnails in a RecyclerView and lets the user pick one image or
 * mark several. Each view holder loads its thumbnail through GalleryService on an IO thread, shows
 * it on the UI thread, and cancels that load when it is rebound or recycled. Selection state lives
 * on the MediaItem objects. A tap either toggles that state and reports the new selected count
 * through Callback, or, when multi-choice is off, passes the tapped image's uri straight to
 * Callback.
 */
package drug.vokrug.widget.chooseimages.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.uikit.bottomsheet.MediaType
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class RecentImagesAdapter(val ctx: Context,
                          val cb: Callback,
                          var multiChoice: Boolean = false) : ListAdapter<RecentImagesAdapter.MediaItem, RecentImagesAdapter.VH>(
        object:DiffUtil.ItemCallback<MediaItem>() {
            /**
             * Items match by id and contents by uri; the selected flag is not compared, so
             * toggling it triggers no rebind, and animateChange updates the check mark itself.
             */
            override fun areItemsTheSame(old: MediaItem, item: MediaItem) = old.image.id == item.image.id

            override fun areContentsTheSame(old: MediaItem, item: MediaItem) = old.image.uri == item.image.uri
        }
) {

    private val viewFactory = LayoutInflater.from(ctx)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = viewFactory.inflate(R.layout.list_item_bottomsheet_recent_image, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.onStopUsing()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val img = itemView.findViewById<ImageView>(R.id.img)
        private val attachCheck = itemView.findViewById<View>(R.id.attach_check)
        private val animDuration = 80L

        /**
         * Starts as an empty disposable, so the dispose call on the first bind does nothing.
         */
        private var subscription: Disposable = Disposables.empty()

        init {
            img.setOnClickListener {
                val pos = adapterPosition
                // NO_POSITION means the holder is leaving the list or a layout is pending, so the
                // tap is dropped.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(pos)
                // Read at tap time, so changing this var affects later taps without rebinding.
                if (multiChoice) {
                    item.selected = !item.selected
                    animateChange(item)
                } else {
                    cb.singleImageSelected(item.image.uri)
                }
            }
        }

        private fun animateChange(item: MediaItem) {
            attachCheck.clearAnimation()
            if (item.selected) {
                // The end values here match the static values set in bind, so a recycled view
                // looks the same as an animated one.
                attachCheck.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animDuration)
            } else {
                attachCheck.animate().scaleX(0.2f).scaleY(0.2f).alpha(0f).setDuration(animDuration)
            }
            // The count is worked out again from the whole current list after every toggle.
            dispatchItemSelection()
        }

        fun bind(path: MediaItem) {
            // Cancels the previous item's load so a late thumbnail cannot land on this reused
            // view.
            subscription.dispose()
            subscription = GalleryService
                    .getMediaThumbnail(
                            ctx.contentResolver,
                            MediaType.IMAGE,
                            1,
                            path.image.id
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { bitmap ->
                        img.setImageBitmap(bitmap)
                        // Rotation from the media record is applied only below Android Q (API 29).
                        // Load errors go to handleThrowable and then complete quietly, so the view
                        // keeps whatever bitmap it had.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            img.rotation = path.image.angle
                        }
                    }
            // Stops any running toggle animation before the check mark is set directly.
            attachCheck.clearAnimation()
            if (path.selected) {
                attachCheck.scaleX = 1f
                attachCheck.scaleY = 1f
                attachCheck.alpha = 1f
            } else {
                attachCheck.scaleX = 0.2f
                attachCheck.scaleY = 0.2f
                attachCheck.alpha = 0f
            }
        }

        /**
         * Called from onViewRecycled so recycled views stop pending thumbnail loads.
         */
        fun onStopUsing() {
            subscription.dispose()
        }
    }

    class MediaItem(val image : Media) {
        /**
         * Mutable and initially false; the adapter changes it in place rather than submitting a
         * new list.
         */
        var selected: Boolean = false
    }

    interface Callback {
        fun singleImageSelected(uri: Uri?)
        fun imagesSelected(count: Int)
    }

    internal fun dispatchItemSelection() {
        val selectedImages = getSelectedImages()
        cb.imagesSelected(selectedImages.size)
    }

    // Builds a new list of the selected uris in the adapter's current order; it is empty when
    // nothing is selected.
    fun getSelectedImages(): ArrayList<Uri> {
        val res = ArrayList<Uri>()
        currentList.forEach {
            if (it.selected) {
                res.add(it.image.uri)
            }
        }
        return res
    }
}
