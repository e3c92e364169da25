/*
 * Reads the whole stream_available_gifts table, either as a Flowable list that re-emits on each
 * table change or as a one-shot row count.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface StreamAvailableGiftsDao : BaseDao<StreamAvailableGiftEntity> {

    @Query("SELECT * FROM stream_available_gifts")
    fun getStreamAvailableGiftsFlow(): Flowable<List<StreamAvailableGiftEntity>>

    @Query("SELECT COUNT(id) FROM stream_available_gifts")
    fun getStreamAvailableGiftsCount(): Single<Int>
}
