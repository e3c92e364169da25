/*
 * Converts AnswerType to and from its string form for Room columns. valueOf throws on unknown
 * names.
 */
package drug.vokrug.messaging.chat.data.messages.local.entities

import androidx.room.TypeConverter
import drug.vokrug.messaging.chat.domain.AnswerType

class AnswerTypeRoomConverter {

    @TypeConverter
    fun toAnswerType(answerTypeString: String) = AnswerType.valueOf(answerTypeString)

    @TypeConverter
    fun fromAnswerType(answerType: AnswerType) = "$answerType"
}
