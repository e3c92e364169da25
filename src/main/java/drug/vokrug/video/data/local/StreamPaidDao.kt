/*
 * Reads streamPaid rows for one stream or for all streams, as Flowables that re-emit on table
 * changes, and deletes one stream's rows.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StreamPaidDao : BaseDao<StreamPaidEntity> {

    @Query("select * from streamPaid where streamId == :streamId")
    abstract fun getListForStreamFlow(streamId: Long): Flowable<List<StreamPaidEntity>>

    @Query("select * from streamPaid")
    abstract fun getAllPaidEntityFlow(): Flowable<List<StreamPaidEntity>>

    @Query("delete from streamPaid where streamId == :streamId")
    abstract fun deleteForStream(streamId: Long)
}
