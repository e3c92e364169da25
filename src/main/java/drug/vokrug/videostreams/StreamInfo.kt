/*
 * A stream's counters, times and streamer ids, where every field but id defaults to zero or empty,
 * and category holds a StreamCategory code, not the enum.
 */
package drug.vokrug.videostreams

/**
 * getFirstStreamerId takes the first id in streamersIds iteration order, which depends on the Set
 * passed in.
 */
data class StreamInfo(
        val id: Long,
        val viewersCount: Long = 0,
        val likesCount: Long = 0,
        val superLikesCount: Long = 0,
        val presentsCount: Long = 0,
        val state: Long = 0,
        val type: Long = 0,
        val start: Long = 0,
        val stop: Long = 0,
        val earnedCoins: Long = 0,
        val earnedWithdrawal: Long = 0,
        val voteCoinsCount: Long = 0,
        val superLikeDiamondsCount: Long = 0,
        val streamersIds: Set<Long> = emptySet(),
        val category: Long = StreamCategory.NOTHING.code
)

/**
 * The stream's first streamer, or 0 while the stream names none.
 */
fun StreamInfo.getFirstStreamerId(): Long = streamersIds.firstOrNull() ?: 0L
