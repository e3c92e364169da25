/*
 * Builds the chat Room database on first request and hands out its two DAOs. The result is cached
 * in dbInstance, and later calls reuse it. The DAO providers take the database as a parameter, so
 * their DAOs come from that same database.
 */
package drug.vokrug.messaging.dagger

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao

@Module
class ChatsDbModule {

    @Provides
    fun provideChatsDataBase(context: Context): ChatsDataBase {
        val db = dbInstance
        if (db != null) {
            return db
        }
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both missed the fast check from each building a database.
        return synchronized(this) {
            dbInstance?.let { return@synchronized it }
            // An existing database file is opened by its absolute path, otherwise by name
            val path = if (context.getDatabasePath(CHAT_DB_NAME).exists()) {
                context.getDatabasePath(CHAT_DB_NAME).absolutePath
            } else {
                CHAT_DB_NAME
            }
            // Migrations step the schema from version 1 to 4. For any upgrade path they do not
            // cover, fallbackToDestructiveMigration makes Room drop and recreate the tables,
            // losing stored data.
            val chatDataBase = Room
                    .databaseBuilder(
                            context.applicationContext,
                            ChatsDataBase::class.java,
                            path,
                    )
                    .addMigrations(
                            ChatsDataBase.MIGRATION_1_2,
                            ChatsDataBase.MIGRATION_2_3,
                            ChatsDataBase.MIGRATION_3_4,
                    )
                    .fallbackToDestructiveMigration()
                    .build()
            dbInstance = chatDataBase
            chatDataBase
        }
    }

    @Provides
    fun provideChatTextDao(db: ChatsDataBase): ChatTextDao = db.chatTextDao()

    @Provides
    fun provideMessageToTopIntentDao(db: ChatsDataBase): MessageToTopIntentDao = db.messageToTopIntentDao()

    /**
     * Held per module object, not in the companion, so only callers going through the same
     * ChatsDbModule share one database.
     */
    @Volatile
    private var dbInstance: ChatsDataBase? = null

    companion object {
        const val CHAT_DB_NAME = "ChatDb"
    }
}
