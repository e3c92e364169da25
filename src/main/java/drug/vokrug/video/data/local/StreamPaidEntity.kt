/*
 * Paid-event row for a stream; the default id 0 makes Room generate the key, so identical events
 * still become separate rows.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streamPaid")
data class StreamPaidEntity (
        val streamId: Long,
        val userId: Long,
        val nick: String,
        val giftId: Long,
        val time: Long,
        val paidType: Long,
        val priceType: Long,
        val animationId: Long,
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
)
