/*
 * Intents the header sends to its view model: re-emit the current state, swap the promo badge
 * drawable, or show or hide the badge.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.annotation.DrawableRes
import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class DrawerHeaderIntent : MviIntent {
    object CurrentStateIntent : DrawerHeaderIntent()
    data class ChangePromoBadgeIntent(
        @DrawableRes val promoBadgeDrawable: Int
    ) : DrawerHeaderIntent()
    data class PromoBadgeVisibilityIntent(
        val visible: Boolean
    ) : DrawerHeaderIntent()
}
