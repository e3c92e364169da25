/*
 * Result callback that runs inside useCases.withStreamingInfo and passes four things to
 * handleManageStreaming: the action, the request result, the StreamingInfo captured at
 * construction and the info that withStreamingInfo supplies.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamingInfo

internal class ManageStreamingResultAction(  private val useCases: VideoStreamUseCasesImpl,
                             private val action: ManageStreamingActions,
                             private val streamingInfo: StreamingInfo) :

   (ManageStreamingRequestResult) -> Unit{

    override fun invoke(answer: ManageStreamingRequestResult) {
        useCases.withStreamingInfo {
            // Here it is the info from withStreamingInfo, which is separate from the streamingInfo
            // field fixed when this object was made.
            useCases.handleManageStreaming(action, answer, streamingInfo, it)
        }
    }
}
