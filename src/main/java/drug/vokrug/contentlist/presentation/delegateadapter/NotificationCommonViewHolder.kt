/*
 * Wraps the row view inflated by NotificationCommonDelegate so that the delegate can bind
 * NotificationBaseViewModel items through onBind.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View

import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class NotificationCommonViewHolder(view: View) : DelegateViewHolder(view) {
    fun onBind(item: NotificationBaseViewModel) {}
}
