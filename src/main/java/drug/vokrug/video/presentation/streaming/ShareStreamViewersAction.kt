/*
 * Turns a successful viewers result into a list of users and emits it, paired with a limit, on the
 * view model's share stream flow.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.videostreams.StreamViewer
import drug.vokrug.videostreams.StreamViewersRequestResult

internal class ShareStreamViewersAction(
        private val viewModel: VideoStreamingControlsViewModelImpl,
        private val isPrivate: Boolean
) : (StreamViewersRequestResult.Success) -> Unit {
    override fun invoke(result: StreamViewersRequestResult.Success) {
        val viewers = result.list.map(StreamViewer::user)
        // Private streams take the configured viewer limit; all others send -1.
        val limit = if (isPrivate) viewModel.config.privateStreamViewersLimit else -1
        viewModel.shareStreamFlow.onNext(viewers to limit)
    }
}
