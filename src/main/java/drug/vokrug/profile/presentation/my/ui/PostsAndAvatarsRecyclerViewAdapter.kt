/*
 * Feeds a RecyclerView with the user's photos followed by one "add photo" footer, or with that
 * footer alone when there are no photos. Nothing is shown until setContentVisible(true), and both
 * setters refresh the whole list. release drops the photos and listeners, after which a visible
 * adapter shows only the footer.
 */
package drug.vokrug.profile.presentation.my.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.profile.presentation.my.ui.row.NoPhotoView
import drug.vokrug.profile.presentation.my.ui.row.PostRowView

class PostsAndAvatarsRecyclerViewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Computed once when the class loads as half the device screen height in pixels, and used
         * as the height of every row.
         */
        private val IMAGE_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels / 2
        private const val ZERO = 0
        private const val FOOTERS_COUNT = 1
        private const val VIEW_TYPE_PHOTO = 0
        private const val VIEW_TYPE_NO_PHOTOS = 1
        private const val VIEW_TYPE_AVATARS = 1
        private const val SIZE_WITHOUT_PHOTOS = 1
    }

    interface PhotoClickListener {
        fun onPhotoClick(photo: Photo)
    }

    private var photos: List<Photo>? = null
    private var contentVisible: Boolean = false
    private var noPhotoClickListener: View.OnClickListener? = null
    private var photoClickListener: PhotoClickListener? = null

    /**
     * With no photos, every position gets the footer type.
     */
    override fun getItemViewType(position: Int): Int {
        if (userHasNoPhotos()) {
            return VIEW_TYPE_NO_PHOTOS
        } else {
            // the last position holds the "add photo" footer
            if (position == photos!!.size) return VIEW_TYPE_NO_PHOTOS
            // E.g. with 3 photos, positions 0 to 2 are photos and position 3 is the footer.
            return VIEW_TYPE_PHOTO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NO_PHOTOS) {
            val view = NoPhotoView(parent.context)
            view.initView(IMAGE_HEIGHT)
            NoPhotoViewHolder(view)
        } else {
            val rowView = PostRowView(parent.context)
            rowView.initView(IMAGE_HEIGHT)
            PostViewHolder(rowView)
        }
    }

    /**
     * The view type decides which holder arrives, so photos is only indexed for photo positions,
     * which are always below its size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostViewHolder) {
            holder.bindPhoto(photos!![position], photoClickListener)
        } else if (holder is NoPhotoViewHolder) {
            holder.bindView(noPhotoClickListener)
        }
        // The adapter position is stored as the row's tag.
        holder.itemView.tag = position
    }

    /**
     * Hidden content yields 0 rows, no photos yields 1 row, and 3 photos yield 4 rows.
     */
    override fun getItemCount(): Int {
        if (!contentVisible) {
            return ZERO
        } else {
            if (userHasNoPhotos()) {
                return SIZE_WITHOUT_PHOTOS
            } else {
                return photos!!.size + FOOTERS_COUNT
            }
        }
    }

    private fun userHasNoPhotos(): Boolean {
        return photos == null || photos!!.isEmpty()
    }

    /**
     * The list is kept by reference, so changes made to it later appear only after the next
     * refresh.
     */
    fun setPhotos(photos: List<Photo>) {
        this.photos = photos
        notifyDataSetChanged()
    }

    fun setContentVisible(visible: Boolean) {
        contentVisible = visible
        notifyDataSetChanged()
    }

    /**
     * Setting a listener does not refresh the list, so rows already bound keep the old listener
     * until they are bound again.
     */
    fun setAddPhotoInPhotoPagerClickListener(listener: View.OnClickListener) {
        this.noPhotoClickListener = listener
    }

    fun setPhotoClickListener(listener: PhotoClickListener) {
        this.photoClickListener = listener
    }

    /**
     * Does not call notifyDataSetChanged, so the list refreshes only on the next setter call.
     */
    fun release() {
        photos = null
        noPhotoClickListener = null
        photoClickListener = null
    }
}
