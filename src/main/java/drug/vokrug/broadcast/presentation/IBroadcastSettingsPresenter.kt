/*
 * Click handlers for the broadcast settings screen, each taking a place code.
 */
package drug.vokrug.broadcast.presentation

interface IBroadcastSettingsPresenter {
    fun onChooseRegionClick(placeCode: String)
    fun onRequestPermissionsClick(placeCode: String)
}
