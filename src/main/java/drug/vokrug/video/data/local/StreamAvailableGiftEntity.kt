package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The row key is generated, so storing the same giftId again adds another row.
 */
@Entity(tableName = "stream_available_gifts")
data class StreamAvailableGiftEntity(
    val giftId: Long,
    val price: Long,
    val currency: Long,
    val hasAnimation: Boolean,
    val animationId: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
