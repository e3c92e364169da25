/*
 * Sealed set of MVI actions for the drawer header: request the current state, change the promo
 * badge drawable, or toggle the badge's visibility.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import drug.vokrug.clean.base.presentation.mvi.MviAction

sealed class DrawerHeaderAction : MviAction {
    /**
     * A single shared instance, since it carries no data.
     */
    object CurrentStateAction : DrawerHeaderAction()
    data class ChangePromoBadgeAction(val promoBadgeDrawable: Int) : DrawerHeaderAction()
    data class PromoBadgeVisibilityAction(val visible: Boolean) : DrawerHeaderAction()
}
