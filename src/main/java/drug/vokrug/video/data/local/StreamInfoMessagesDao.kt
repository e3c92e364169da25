/*
 * Reads and clears one stream's infoMessages rows, with other writes inherited from BaseDao.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StreamInfoMessagesDao : BaseDao<StreamInfoMessageEntity> {
    @Query("select * from infoMessages where streamId == :streamId")
    abstract fun getListFlow(streamId: Long): Flowable<List<StreamInfoMessageEntity>>

    /**
     * Removes every row of that stream in one statement.
     */
    @Query("delete from infoMessages where streamId == :streamId")
    abstract fun deleteForStream(streamId: Long)
}
