/*
 * Room access to stream chat messages: it writes chat and info messages together, observes one
 * stream's chat and clears it.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
abstract class StreamChatDao : BaseDao<StreamChatMessageEntity> {

    /**
     * Runs both inserts in one transaction, so either both lists are written or neither is.
     */
    @Transaction
    open fun insertChatAndInfoMessages(
        chatMessages: List<StreamChatMessageEntity>,
        infoMessage: List<StreamInfoMessageEntity>
        ) {
        insertAll(chatMessages)
        insertInfoMessage(infoMessage)
    }

    /**
     * This uses Room's default ABORT strategy, unlike the REPLACE inserts, so a duplicate key
     * throws and rolls back the chat insert too.
     */
    @Insert
    abstract fun insertInfoMessage(infoMessage: List<StreamInfoMessageEntity>)

    @Query("SELECT * FROM stream_chat WHERE streamId = :streamId")
    abstract fun getListFlow(streamId: Long): Flowable<List<StreamChatMessageEntity>>

    @Query("DELETE FROM stream_chat WHERE streamId = :streamId")
    abstract fun deleteForStream(streamId: Long)
}
