package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingKickViewerAnswerHandler(
        private val impl: VideoStreamUseCasesImpl,
        private val info: StreamingInfo
) : (ManageStreamingRequestResult) -> Unit {
    override fun invoke(answer: ManageStreamingRequestResult) {
        // Wraps both values in an info handler and passes it to withStreamingInfo.
        impl.withStreamingInfo(ManageStreamingKickViewerInfoHandler(impl, answer, info))
    }
}
