/*
 * Receives the place codes that the settings presenter streams from the broadcast use cases.
 */
package drug.vokrug.broadcast.presentation

import drug.vokrug.clean.base.presentation.CleanView

interface IBroadcastSettingsView : CleanView {
	fun setupBroadcasts(placeCodes: List<String>)
}
