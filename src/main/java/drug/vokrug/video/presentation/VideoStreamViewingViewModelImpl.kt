/*
 * Builds and starts a streaming controller in the watcher role from the injected connection
 * config, and stops it through the stream use cases. When the config is null, initController does
 * nothing, but stopController still calls the use cases.
 */
package drug.vokrug.video.presentation

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import drug.vokrug.video.ConnectionConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import javax.inject.Inject
import zennonia.controller.helpers.StreamViewLayouts
import zennonia.services.AuthData
import zennonia.services.downloaders.sockets.PeerRole

class VideoStreamViewingViewModelImpl @Inject constructor(
        private val streamsUseCases: IVideoStreamUseCases,
        private val connectionConfig: ConnectionConfig?,
        private val context: Context
) : ViewModel(), IVideoStreamViewingViewModel {

    override fun initController(mainLayout: FrameLayout) {
        connectionConfig?.let {
            // All identity and socket values come from the config. Dashes are removed from the
            // stream id, so "ab-12-cd" becomes "ab12cd".
            val streamingController = streamsUseCases.getStreamingController(
                    false,
                    context,
                    StreamViewLayouts(mainLayout),
                    AuthData(
                            it.userId,
                            it.avatarId,
                            it.token,
                            it.nick,
                            false
                    ),
                    it.socketAddress.host,
                    it.socketAddress.port,
                    it.streamId.replace("-", "")
            )
            // Flags and the direct-watching setting are applied before start, so they are in place
            // before watching begins.
            streamingController.setStreamingHacks(connectionConfig.controllerFlags)
            streamingController.setAllowsDirectWatching(connectionConfig.directWatching)
            streamingController.start(PeerRole.WATCHER)
        }
    }

    /**
     * Calls reset and then stop on the use cases, whether or not initController created a
     * controller.
     */
    override fun stopController() {
        streamsUseCases.resetStreamingController()
        streamsUseCases.stopStreamingController()
    }
}
