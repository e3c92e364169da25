/*
 * Room lookups of one stream_hoster_info row by id, as a Maybe that completes empty when the row
 * is absent.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class StreamHosterInfoDao : BaseDao<StreamHosterInfoEntity> {

    @Query("SELECT * FROM stream_hoster_info WHERE id = :id")
    abstract fun getStreamHosterInfoMaybe(id: Long): Maybe<StreamHosterInfoEntity>

    /**
     * The Flowable emits nothing while no row matches and re-emits after table changes.
     */
    @Query("SELECT * FROM stream_hoster_info WHERE id = :id")
    abstract fun getStreamHosterInfoFlow(id: Long): Flowable<StreamHosterInfoEntity>
}
