/*
 * Room DAO for chat_text_messages: inherits BaseDao's writes for the entity and adds a
 * transactional batch insert, sender-filtered reads and a delete by id.
 */
package drug.vokrug.messaging.chat.data.messages.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class ChatTextDao : BaseDao<UnsentChatTextMessageEntity> {

    /**
     * The transaction makes the whole list commit together or not at all.
     */
    @Transaction
    open fun insertChatMessages(unsentChatMessages: List<UnsentChatTextMessageEntity>) {
        insertAll(unsentChatMessages)
    }

    @Query("SELECT * FROM chat_text_messages WHERE sender_id = :currentUserId")
    abstract fun getUnsentMessages(currentUserId: Long) : Single<List<UnsentChatTextMessageEntity>>

    /**
     * The Flowable emits again whenever chat_text_messages changes, not only on rows from this
     * sender.
     */
    @Query("SELECT * FROM chat_text_messages WHERE sender_id = :currentUserId")
    abstract fun getUnsentMessagesFlow(currentUserId: Long) : Flowable<List<UnsentChatTextMessageEntity>>

    @Query("DELETE FROM chat_text_messages WHERE id IS :id")
    abstract fun deleteMessage(id: Long)
}
