/*
 * Pairs a request state with the rewarded actions it returned, starting as IN_PROGRESS with no
 * actions.
 */
package drug.vokrug.ad

import drug.vokrug.RequestResult

data class RewardedActionRequestResult(
    val requestResult: RequestResult = RequestResult.IN_PROGRESS,
    val actions: List<RewardedAction> = emptyList()
)
