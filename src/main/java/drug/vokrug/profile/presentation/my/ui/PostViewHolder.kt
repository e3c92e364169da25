/*
 * Shows one photo in a PostRowView and reports taps on it to the click listener.
 */
package drug.vokrug.profile.presentation.my.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.profile.presentation.my.ui.row.PostRowView

class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindPhoto(photo: Photo, clickListener: PostsAndAvatarsRecyclerViewAdapter.PhotoClickListener?) {
        (itemView as PostRowView).showPhoto(photo)
        // A null listener leaves the row clickable but a tap does nothing.
        itemView.setOnClickListener { (clickListener?.onPhotoClick(photo)) }
    }
}
