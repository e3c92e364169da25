/*
 * Sealed set of MVI intents for the drawer body; all but the notification update target one menu
 * item by its DrawerTag and carry its new state.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class DrawerBodyIntent: MviIntent {
    data class ChangeVisibilityIntent(val menuItem: DrawerTag, val visibility: Boolean) : DrawerBodyIntent()

    /**
     * Carries no data, so one shared instance serves every request.
     */
    object UpdateNotificationsIntent : DrawerBodyIntent()

    data class BigMenuIntent(val menuTag: DrawerTag, val isBig: Boolean): DrawerBodyIntent()

    data class HighlightMenuIntent(val menuTag: DrawerTag, val highlight: Boolean): DrawerBodyIntent()

    data class SetPromoTextIntent(val menuTag: DrawerTag, val promoText: String): DrawerBodyIntent()
}
