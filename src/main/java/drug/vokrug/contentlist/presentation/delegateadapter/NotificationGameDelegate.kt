/*
 * Declares the layout and item type for NotificationGameViewModel rows. No view holder factory is
 * overridden here, so holder creation is left to DelegateBase.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.notifications.NotificationGameViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NotificationGameDelegate : DelegateBase<NotificationGameViewModel>() {

    override fun getLayoutId() = R.layout.view_notification_game

    override fun isForViewType(item: Any) = item is NotificationGameViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationGameViewModel) { }
}
