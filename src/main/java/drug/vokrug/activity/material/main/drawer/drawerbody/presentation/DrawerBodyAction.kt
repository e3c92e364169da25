/*
 * Lists the actions the drawer body's MVI flow can carry. They show or hide a menu entry, refresh
 * notifications, or mark an entry as big, highlighted or carrying promo text. Each entry-specific
 * action names its target by DrawerTag.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class DrawerBodyAction : MviAction {

    data class ChangeVisibility(
        val menuItem: DrawerTag,
        val visibility: Boolean,
    ) : DrawerBodyAction()

    object UpdateNotifications : DrawerBodyAction()

    data class BigMenuAction(
        val menuTag: DrawerTag,
        val isBig: Boolean,
    ) : DrawerBodyAction()

    data class HighlightMenuAction(
        val menuTag: DrawerTag,
        val highlight: Boolean,
    ) : DrawerBodyAction()

    data class SetPromoTextAction(
        val menuTag: DrawerTag,
        val promoText: String,
    ) : DrawerBodyAction()
}
