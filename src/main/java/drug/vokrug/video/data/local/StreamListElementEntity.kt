/*
 * Pairs a type with a stream id; the default id 0 lets Room generate the key.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streamListElement")
data class StreamListElementEntity (
        val type: Long,
        val streamId: Long,
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
)
