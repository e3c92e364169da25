/*
 * Defines the Room database holding unsent chat text messages and message-to-top records, with one
 * DAO per table and a converter for AnswerType. The companion's step migrations bring an installed
 * schema from version 1 to 4, and Room runs them one after another.
 */
package drug.vokrug.messaging.chat.data.messages.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
import drug.vokrug.messaging.chat.data.messages.local.entities.AnswerTypeRoomConverter
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao

/**
 * An install at version 1 reaches 4 by running MIGRATION_1_2, MIGRATION_2_3 and MIGRATION_3_4 in
 * turn.
 */
@Database(
    entities = [
        UnsentChatTextMessageEntity::class,
        NextMessageToTopIntentEntity::class
    ],
    version = 4
)
@TypeConverters(
    AnswerTypeRoomConverter::class
)
abstract class ChatsDataBase : RoomDatabase() {
    abstract fun chatTextDao() : ChatTextDao
    abstract fun messageToTopIntentDao() : MessageToTopIntentDao

    companion object {
        /**
         * Old rows get AnswerType.IN_PROGRESS as a string, the same form fromAnswerType writes, so
         * toAnswerType can parse it back with valueOf.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chat_text_messages " +
                        "ADD COLUMN answer TEXT " +
                        "DEFAULT '${AnswerType.IN_PROGRESS}' NOT NULL")
            }
        }
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room stores Boolean as INTEGER, so default 0 makes every old row read as toTop =
                // false.
                database.execSQL("ALTER TABLE chat_text_messages " +
                        "ADD COLUMN to_top INTEGER " +
                        "DEFAULT 0 NOT NULL")
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "message_to_top (`id` INTEGER NOT NULL, " +
                        "`chatId` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))")
            }
        }
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default to add a NOT NULL column, so old rows get message_id 0.
                database.execSQL("ALTER TABLE message_to_top " +
                        "ADD COLUMN message_id INTEGER " +
                        "DEFAULT 0 NOT NULL")
            }
        }
    }
}
