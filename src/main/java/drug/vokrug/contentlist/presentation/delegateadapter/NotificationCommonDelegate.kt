/*
 * Renders NotificationBaseViewModel items with the common notification layout. onCreateViewHolder
 * inflates that layout into a NotificationCommonViewHolder, and onBindViewHolder forwards the
 * whole item to it.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NotificationCommonDelegate : DelegateBase<NotificationBaseViewModel>() {

    override fun getLayoutId() = R.layout.view_notification_common

    override fun isForViewType(item: Any) = item is NotificationBaseViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // With attachToRoot false the parent only supplies layout params, and RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return NotificationCommonViewHolder(view)
    }

    /**
     * Holders reaching here must come from onCreateViewHolder above, or the cast fails.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationBaseViewModel) {
        (holder as NotificationCommonViewHolder).onBind(item)
    }
}
