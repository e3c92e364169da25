/*
 * Sealed base type for drawer list entries; both Divider and DrawerMenuItemViewState are stored as
 * DrawerItem in the state's list.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

sealed class DrawerItem
