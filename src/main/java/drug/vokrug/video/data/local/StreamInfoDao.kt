/*
 * Reads streaminfo rows by one id, by a list of ids, or all at once; writes come from BaseDao.
 * Flowable queries re-emit whenever Room sees the table change, while Maybe and Single read once.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface StreamInfoDao : BaseDao<StreamInfoEntity> {

    @Query("SELECT * FROM streaminfo where id == :id")
    fun getStreamInfoMaybe(id: Long): Maybe<StreamInfoEntity>

    @Query("SELECT * FROM streaminfo where id in (:list)")
    fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfoEntity>>

    /**
     * Since id is the primary key, the count is 0 or 1.
     */
    @Query("SELECT count(*) FROM streaminfo where id == :id")
    fun getStreamInfoCountSingle(id: Long): Single<Int>

    @Query("SELECT * FROM streaminfo")
    fun getStreamsInfoListFlow(): Flowable<List<StreamInfoEntity>>

    /**
     * Unlike the Maybe variant, this emits nothing while no row has the id.
     */
    @Query("SELECT * FROM streaminfo where id == :id")
    fun getStreamInfoFlow(id: Long): Flowable<StreamInfoEntity>
}
