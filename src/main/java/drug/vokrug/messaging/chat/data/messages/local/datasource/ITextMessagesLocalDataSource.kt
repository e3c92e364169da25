/*
 * Contract for local chat storage: per-chat draft text, plus unsent text messages kept as domain
 * UnsentTextMessage values.
 */
package drug.vokrug.messaging.chat.data.messages.local.datasource

import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface ITextMessagesLocalDataSource {
    fun saveMessageText(chatId: Long, text: String): Single<Boolean>
    fun getSavedMessageText(chatId: Long): String
    fun getUnsentTextMessages(currentUserId: Long): Single<List<UnsentTextMessage>>
    fun getUnsentTextMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>>
    fun insertUnsentTextMessage(message: UnsentTextMessage): Maybe<Long>
    fun dropUnsentTextMessage(id: Long)
}
