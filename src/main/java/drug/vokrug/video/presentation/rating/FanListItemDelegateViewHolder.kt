/*
 * Row holder around FanListItemViewHolder's view whose recycling also clears the avatar image.
 */
package drug.vokrug.video.presentation.rating

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.video.R

class FanListItemDelegateViewHolder(private val viewHolder: FanListItemViewHolder) : DelegateViewHolder(viewHolder.itemView)  {
    /**
     * Clears the avatar after base recycling, so a reused row doesn't briefly show the previous
     * fan's picture.
     */
    override fun onRecycled() {
        super.onRecycled()
        viewHolder.itemView.findViewById<FanRatingView>(R.id.fan_avatar).avatarImage.clear()
    }
}
