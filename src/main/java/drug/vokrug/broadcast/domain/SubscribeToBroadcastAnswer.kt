/*
 * Pairs a RequestResult with a numeric resultCode and a Broadcast list.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.RequestResult
import drug.vokrug.broadcast.Broadcast

/**
 * By default resultCode is 0 and broadcasts is empty.
 */
data class SubscribeToBroadcastAnswer(
        val result: RequestResult,
        val resultCode : Long = 0,
        val broadcasts : List<Broadcast> = emptyList<Broadcast>()
)
