/*
 * Room row for an info message, unique by stream, user, type and time together.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity

@Entity(tableName = "infoMessages", primaryKeys = ["streamId", "userId", "type", "time"])
data class StreamInfoMessageEntity(
    val streamId: Long,
    val userId: Long,
    val type: Int,
    val time: Long
)
