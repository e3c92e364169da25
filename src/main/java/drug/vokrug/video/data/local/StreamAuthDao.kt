/*
 * Room queries over the stream_auth table that find rows by their uuid column and return the
 * results as RxJava types.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class StreamAuthDao : BaseDao<StreamAuthEntity> {

    /**
     * The Flowable re-emits the row whenever the stream_auth table changes.
     */
    @Query("SELECT * FROM stream_auth WHERE uuid = :id")
    abstract fun getStreamAuthFlow(id: Long): Flowable<StreamAuthEntity>

    /**
     * The Maybe completes empty when no row matches.
     */
    @Query("SELECT * FROM stream_auth WHERE uuid = :id")
    abstract fun getStreamAuthMaybe(id: Long): Maybe<StreamAuthEntity>

    @Query("SELECT * FROM stream_auth WHERE uuid IN (:list)")
    abstract fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuthEntity>>

    /**
     * A result of zero means no auth row is stored for that uuid.
     */
    @Query("SELECT COUNT(id) FROM stream_auth WHERE uuid = :id")
    abstract fun getStreamAuthCountSingle(id: Long): Single<Int>
}
