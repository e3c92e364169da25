/*
 * Holds the row for adding a photo; passing null removes any click handler.
 */
package drug.vokrug.profile.presentation.my.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindView(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }
}
