/*
 * Paid-rating row unique by type, stream, user and gift together; rows equal in all four collide.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity

@Entity(tableName = "streamPaidRating", primaryKeys = ["type", "streamId", "userId", "giftId"])
data class StreamPaidRatingEntity (
    val type: Long,
    val streamId: Long,
    val userId: Long,
    val giftId: Long
)
