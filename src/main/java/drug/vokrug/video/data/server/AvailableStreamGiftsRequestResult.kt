/*
 * Result of a stream-gifts request, defaulting to SUCCESS with an empty gift list.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult
import drug.vokrug.videostreams.StreamAvailableGift

data class AvailableStreamGiftsRequestResult(
    val requestResult: RequestResult = RequestResult.SUCCESS,
    val list: List<StreamAvailableGift> = emptyList()
)
