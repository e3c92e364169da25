/*
 * Pairs a streaming answer, which may be null, with a request result that defaults to SUCCESS.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult

data class ManageStreamingRequestResult(
    val manageStreamingAnswer: ManageStreamingAnswer?,
    val requestResult: RequestResult = RequestResult.SUCCESS
)
