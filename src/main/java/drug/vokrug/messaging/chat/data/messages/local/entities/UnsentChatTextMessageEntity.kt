/*
 * Room row for one unsent chat text message in chat_text_messages, with AnswerType stored through
 * AnswerTypeRoomConverter. id 0 lets Room assign the key on insert, and toTop defaults to false,
 * matching the to_top column default.
 */
package drug.vokrug.messaging.chat.data.messages.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import drug.vokrug.messaging.chat.domain.AnswerType

@Entity(tableName = "chat_text_messages")
@TypeConverters(
    AnswerTypeRoomConverter::class
)
data class UnsentChatTextMessageEntity (

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "peer_type")
    val peerType: Int,

    @ColumnInfo(name = "peer_id")
    val peerId: Long,

    @ColumnInfo(name = "sender_id")
    val senderId: Long,

    @ColumnInfo(name = "time")
    val time: Long,

    @ColumnInfo(name = "messages_ttl")
    val messagesTtl: Long,

    @ColumnInfo(name = "text")
    val text: String,

    @ColumnInfo(name = "link")
    val link: String? = null,

    @ColumnInfo(name = "answer")
    val answer: AnswerType,

    @ColumnInfo(name = "to_top")
    val toTop: Boolean = false
)
