/*
 * Holds the result of a subscription request; subscribed is false unless given.
 */
package drug.vokrug.video.data.server

import drug.vokrug.RequestResult

data class StreamSubscriptionState(
    val requestResult: RequestResult,
    val subscribed: Boolean = false
)
