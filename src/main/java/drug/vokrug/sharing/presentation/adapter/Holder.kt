/*
 * A base holder that binds nothing. It is used as-is for the loader row and extended by the
 * holders here.
 */
package drug.vokrug.sharing.presentation.adapter

import android.view.View
import drug.vokrug.uikit.recycler.ViewHolder

open class Holder(view: View) : ViewHolder<ShareBsListItemBase>(view) {

    override fun bind(item: ShareBsListItemBase?) {
        // nothing by default
    }
}
