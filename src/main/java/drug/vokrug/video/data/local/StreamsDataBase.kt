/*
 * Room database holding the nine stream tables, with one DAO accessor per table whose
 * implementation Room generates.
 */
package drug.vokrug.video.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Room checks the stored schema against this version, so any change to a listed entity needs a new
 * version number.
 */
@Database(entities = [StreamInfoEntity::class, StreamAuthEntity::class, StreamListElementEntity::class,
    StreamHosterInfoEntity::class, StreamPaidEntity::class, StreamChatMessageEntity::class,
    StreamAvailableGiftEntity::class, StreamInfoMessageEntity::class,
    StreamPaidRatingEntity::class], version = 7)
/**
 * These converters apply to every entity, including the List<Long> streamersIds column.
 */
@TypeConverters(SimpleTypeConverters::class)
abstract class StreamsDataBase: RoomDatabase() {
    abstract fun streamListDao(): StreamsListDao
    abstract fun streamAuthDao(): StreamAuthDao
    abstract fun streamHosterInfoDao(): StreamHosterInfoDao
    abstract fun streamInfoDao(): StreamInfoDao
    abstract fun streamPaidDao(): StreamPaidDao
    abstract fun streamChatDao(): StreamChatDao
    abstract fun streamAvailableGiftsDao(): StreamAvailableGiftsDao
    abstract fun streamInfoMessagesDao(): StreamInfoMessagesDao
    abstract fun streamPaidRatingDao(): StreamPaidRatingDao
}
