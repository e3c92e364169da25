package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by a generated id, so the same message inserted twice is stored twice.
 */
@Entity(tableName = "stream_chat")
data class StreamChatMessageEntity(
    val streamId: Long,
    val userId: Long,
    val text: String,
    val commentType: Long,
    val time: Long,
    val ttsId: Long,
    val diamondAmount: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
