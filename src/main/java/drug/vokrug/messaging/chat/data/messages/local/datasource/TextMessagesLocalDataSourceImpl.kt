/*
 * Keeps per-chat drafts in preferences under PREFIX plus the chat id. Stores unsent messages
 * through ChatTextDao, mapping between domain and entity with UnsentTextMessageMapper. Deletes run
 * fire-and-forget on a private single-thread scheduler.
 */
package drug.vokrug.messaging.chat.data.messages.local.datasource

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
import drug.vokrug.messaging.chat.data.messages.local.mappers.UnsentTextMessageMapper
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.subscribeWithLogError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject

class TextMessagesLocalDataSourceImpl @Inject constructor(
    private val settings: IPrefsUseCases,
    private val chatTextDao: ChatTextDao
) : ITextMessagesLocalDataSource {

    /**
     * One thread, so queued deletes run in the order they were called.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * The preference write happens at call time, not on subscribe. The Single only reports true
     * afterwards.
     */
    override fun saveMessageText(chatId: Long, text: String): Single<Boolean> {
        val key = PREFIX + chatId
        // Saving EMPTY_TEXT removes the key instead of storing it, so cleared drafts leave no
        // entry.
        if (text == EMPTY_TEXT) {
            settings.delete(key)
        } else {
            settings.put(key, text)
        }
        return Single.just(true)
    }

    override fun getSavedMessageText(chatId: Long): String {
        // A missing key yields the same value as a cleared draft.
        return settings.get(PREFIX + chatId, "")
    }

    /**
     * Returns at once. The delete runs later on the scheduler, and any error is only logged.
     */
    override fun dropUnsentTextMessage(id: Long) {
        runOnIo { chatTextDao.deleteMessage(id) }
    }

    override fun insertUnsentTextMessage(message: UnsentTextMessage): Maybe<Long> {
        return chatTextDao.insert(UnsentTextMessageMapper.toEntity(message))
    }

    override fun getUnsentTextMessages(currentUserId: Long): Single<List<UnsentTextMessage>> {
        return chatTextDao.getUnsentMessages(currentUserId).map { messageEntityList ->
            messageEntityList.map { UnsentTextMessageMapper.toTextMessage(it) }
        }
    }

    override fun getUnsentTextMessagesFlow(currentUserId: Long): Flowable<List<UnsentTextMessage>> {
        return chatTextDao.getUnsentMessagesFlow(currentUserId).map { messageEntityList ->
            messageEntityList.map { UnsentTextMessageMapper.toTextMessage(it) }
        }
    }

    /**
     * Subscribes immediately and keeps no handle, so callers cannot wait for or cancel the work.
     */
    private fun runOnIo(block: () -> Unit) {
        val completable = Completable.fromAction { block() }.subscribeOn(scheduler)
        completable.subscribeWithLogError()
    }

    companion object {
        const val PREFIX = "text_chat_id_"
        const val EMPTY_TEXT = ""
    }
}
