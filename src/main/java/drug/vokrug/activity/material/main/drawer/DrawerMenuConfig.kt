/*
 * Holds the drawer menu items read as a JSON config; there are none by default.
 */
package drug.vokrug.activity.material.main.drawer

import drug.vokrug.config.IJsonConfig

data class DrawerMenuConfig(
        val drawerMenuItems: List<DrawerMenuItemConfig> = emptyList()
): IJsonConfig{

    /**
     * Any content passes, including an empty list.
     */
    override fun validate(): Boolean = true
}
