/*
 * Constructing this class forces ImageLoader and ServerSystemInfoListener to be built and installs
 * the global statistics manager.
 */
package drug.vokrug.dagger

import drug.vokrug.image.ImageLoader
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.system.ServerSystemInfoListener
import javax.inject.Inject

class NetworkFastInit @Inject constructor(
    @Suppress("UNUSED_PARAMETER") imageLoader: ImageLoader,
    clientComponent: ClientComponent,
    @Suppress("UNUSED_PARAMETER") listener: ServerSystemInfoListener) {
    init {
        // Wraps the network client's stat manager as the app-wide IStatManager, and !! throws
        // NullPointerException if the client has none.
        drug.vokrug.stats.IStatManager.instance = StatManager(clientComponent.client.statManager!!)
    }
}
