/*
 * Declares the layout and item type for NotificationShopViewModel rows. No view holder factory is
 * overridden here, so holder creation is left to DelegateBase.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.notifications.NotificationShopViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NotificationShopDelegate : DelegateBase<NotificationShopViewModel>() {

    override fun getLayoutId() = R.layout.view_notification_shop

    override fun isForViewType(item: Any) = item is NotificationShopViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationShopViewModel) { }
}
