/*
 * Configures one drawer menu entry by its tag, with optional highlight and promo text.
 */
package drug.vokrug.activity.material.main.drawer

import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag

data class DrawerMenuItemConfig(
        val name: DrawerTag,
        val highlight: Boolean = false,
        val promoText: String = ""
)
