/*
 * Holds an id, a comment-blocked flag and a withdrawal rate.
 */
package drug.vokrug.videostreams

data class StreamHosterInfo(
        val id: Long,
        val commentBlocked: Boolean,
        val withdrawalRate: Long
)
