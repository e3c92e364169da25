/*
 * Lists what the media gallery screen must offer: setting title and subtitle text, showing, hiding
 * or refreshing actions and the complain button, moving to a page and reporting the current one,
 * picking a gallery setup for the current user, another user or an event, reporting a confirmed
 * media item, and closing the view.
 */
package drug.vokrug.mediagallery.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event

interface MediaGalleryCleanView : CleanView {
    fun updateActionsState(actionsVisible: Boolean)
    fun  setupTitle(text: String)
    fun setupSubtitle(text: String)
    fun hideActions()
    fun showActions()
    fun updateAdapter()
    fun setCurrentItem(pos: Int)
    val currentIndex : Int
    fun setupComplainButton(visible: Boolean)

    fun setUpCurrentUserGallery()
    fun setUpUserGallery()
    fun setUpEventGallery(user: UserInfo, currentUser: Boolean, event: Event)
    fun setUpDefaultButtonForCuiGallery(position: Int)
    fun invalidateActions()
    fun mediaConfirmed(media: IMediaCollectionProvider.Media?)

    fun hideView()
}
