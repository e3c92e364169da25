/*
 * Streams one stream's streamPaidRating rows, re-emitting whenever Room sees that table change.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StreamPaidRatingDao : BaseDao<StreamPaidRatingEntity> {
    @Query("SELECT * FROM streamPaidRating where streamId == :streamId")
    abstract fun getPaidRating(streamId: Long): Flowable<List<StreamPaidRatingEntity>>
}
