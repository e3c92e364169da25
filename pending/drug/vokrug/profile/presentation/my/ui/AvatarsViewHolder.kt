/*
 * Binds a row view to a list of avatars, showing only the first avatar's URL; a null or empty
 * array leaves the row as it was.
 */
package drug.vokrug.profile.presentation.my.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dgvg.profiletest.entity.Avatar
import dgvg.profiletest.ui.row.AvatarsRowView

class AvatarsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindAvatars(avatars: Array<Avatar>?) {
        if (avatars != null && avatars.isNotEmpty())
            (itemView as AvatarsRowView).showImage(avatars[0].avatarUrl)
    }
}
