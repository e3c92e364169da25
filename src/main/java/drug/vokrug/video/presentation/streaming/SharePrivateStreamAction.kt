/*
 * Callback that shares the stream with one user: it records a share statistic, then sends a share
 * message to that user's chat and stores the subscription in the view model's composite
 * disposable.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.videostreams.StreamingInfo

internal class SharePrivateStreamAction(
        private val viewModel: VideoStreamingControlsViewModelImpl,
        private val streamingInfo: StreamingInfo
) : (Long) -> Unit {
    override fun invoke(userId: Long) {
        UnifyStatistics.clientShareStream("friend", "streaming", "private", viewModel.shareStatSource)
        // Errors are logged through handleThrowable and then completed away, so subscribe never
        // sees a failure.
        viewModel.conversationUseCases.sendShareStreamMessage(
                ChatPeer(ChatPeer.Type.USER, userId),
                streamingInfo.streamId
        ).doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe()
                .storeToComposite(viewModel.compositeDisposable)
    }
}
