/*
 * Holder for the loading row, whose layout needs no data, so bind ignores the item.
 */
package drug.vokrug.video.presentation.streamslist

import android.view.View
import drug.vokrug.uikit.recycler.ViewHolder

class LoaderViewHolder(view: View) : ViewHolder<StreamListItemBase>(view) {
    override fun bind(item: StreamListItemBase) {
        // do nothing
    }
}
