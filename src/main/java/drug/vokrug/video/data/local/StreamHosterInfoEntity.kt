/*
 * Room table row keyed by id, holding a comment-block flag and a withdrawal rate.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streamHosterInfo")
data class StreamHosterInfoEntity(
    @PrimaryKey
    val id: Long,
    val commentBlocked: Boolean,
    val withdrawalRate: Long
)
