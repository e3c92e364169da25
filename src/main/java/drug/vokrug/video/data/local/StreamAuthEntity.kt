/*
 * Room row for the stream_auth table that holds a token per uuid, keyed by an id that the caller
 * must supply.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stream_auth")
data class StreamAuthEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val uuid: String,
    val token: String
)
