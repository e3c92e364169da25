/*
 * Builds one in-memory Room database for stream data and exposes its DAOs to injection. Every DAO
 * provider takes the database as a parameter, so all of them resolve against whatever instance
 * provideStreamDataBase returns. Because that instance is cached in a field of the module object,
 * sharing lasts only as long as the component keeps the same module instance. Contents are lost
 * when the process ends.
 */
package drug.vokrug.video.dagger

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import drug.vokrug.video.data.local.StreamAuthDao
import drug.vokrug.video.data.local.StreamAvailableGiftsDao
import drug.vokrug.video.data.local.StreamChatDao
import drug.vokrug.video.data.local.StreamHosterInfoDao
import drug.vokrug.video.data.local.StreamInfoDao
import drug.vokrug.video.data.local.StreamInfoMessagesDao
import drug.vokrug.video.data.local.StreamPaidDao
import drug.vokrug.video.data.local.StreamPaidRatingDao
import drug.vokrug.video.data.local.StreamsDataBase
import drug.vokrug.video.data.local.StreamsListDao

@Module
class StreamsDbModule {

    /**
     * In-memory, so nothing survives the process. The provider has no scope, so the module keeps
     * the database it builds and hands that instance to every request.
     */
    private var dataBase: StreamsDataBase? = null

    @Provides
    @Synchronized
    fun provideStreamDataBase(context: Context): StreamsDataBase =
            dataBase ?: Room.inMemoryDatabaseBuilder(context, StreamsDataBase::class.java).build()
                .also { dataBase = it }

    /**
     * DAOs are not held by the module; each request calls the database accessor again.
     */
    @Provides
    fun provideStreamInfoDao(db: StreamsDataBase): StreamInfoDao =
        db.streamInfoDao()

    @Provides
    fun provideStreamChatDao(db: StreamsDataBase): StreamChatDao =
        db.streamChatDao()

    @Provides
    fun provideStreamInfoMessagesDao(db: StreamsDataBase): StreamInfoMessagesDao =
        db.streamInfoMessagesDao()

    @Provides
    fun provideStreamHosterInfoDao(db: StreamsDataBase): StreamHosterInfoDao =
        db.streamHosterInfoDao()

    @Provides
    fun provideStreamAuthDao(db: StreamsDataBase): StreamAuthDao =
        db.streamAuthDao()

    @Provides
    fun provideStreamPaidDao(db: StreamsDataBase): StreamPaidDao =
        db.streamPaidDao()

    @Provides
    fun provideStreamPaidRatingDao(db: StreamsDataBase): StreamPaidRatingDao =
        db.streamPaidRatingDao()

    @Provides
    fun provideStreamListDao(db: StreamsDataBase): StreamsListDao =
        db.streamListDao()

    @Provides
    fun provideStreamAvailableGiftListDao(db: StreamsDataBase): StreamAvailableGiftsDao =
        db.streamAvailableGiftsDao()
}
