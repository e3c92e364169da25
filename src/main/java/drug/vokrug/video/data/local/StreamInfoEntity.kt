/*
 * Room row for the streaminfo table, one per stream id, holding the stream's counters, state,
 * type, start and stop times, earnings, category and streamer ids.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streaminfo")
data class StreamInfoEntity(
    @PrimaryKey
    val id: Long,
    val viewersCount: Long,
    val likesCount: Long,
    val superLikesCount: Long,
    val presentsCount: Long,
    val state: Long,
    val type: Long,
    val start: Long,
    val stop: Long,
    val earnedCoins: Long,
    val earnedWithdrawal: Long,
    val superLikeCoinsCount: Long,
    val superLikeDiamondsCount: Long,
    val streamersIds: List<Long>,
    val category: Long
)
