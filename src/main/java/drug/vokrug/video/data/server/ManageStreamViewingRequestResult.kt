/*
 * Pairs a viewing answer, which may be null, with a request result that defaults to SUCCESS when
 * omitted.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult

data class ManageStreamViewingRequestResult(
    val manageStreamViewingAnswer: ManageStreamViewingAnswer?,
    val requestResult: RequestResult = RequestResult.SUCCESS
)
