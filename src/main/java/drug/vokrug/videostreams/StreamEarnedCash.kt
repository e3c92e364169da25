/*
 * Holds coins and withdrawal amounts, each zero when not given.
 */
package drug.vokrug.videostreams

data class StreamEarnedCash(
        val coins: Long = 0,
        val withdrawal: Long = 0
)
