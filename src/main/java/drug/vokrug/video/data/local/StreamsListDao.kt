/*
 * Room DAO for lists of streams grouped by type. Writes replace a type's whole list together with
 * the stream info and auth rows it refers to. Reads join list entries with stream info, so each
 * element carries its stream's details in list order.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import drug.vokrug.videostreams.StreamListElement

import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class StreamsListDao : BaseDao<StreamListElementEntity> {

    /**
     * Joins on both list type and stream id and keeps only rows whose hoster_id is among hosters
     * with rate above zero. Results are sorted by stored position, and Room re-runs the query for
     * the Flowable when these tables change.
     */
    @Query(
        """
        SELECT sli.type, sle.position, sli.rate, sli.state, sli.country, sli.age, sli.topic, sli.orientation, sli.hz, sli.channel_name, sli.token_user_1, sli.token_1, sli.token_user_2, sli.token_2, sle.extra_data
        FROM stream_list_elements sle 
        JOIN stream_info sli ON sli.type = sle.stream_list_type AND sle.stream_id = sli.id
        WHERE sle.stream_list_type = :type AND hoster_id IN (SELECT hoster_id FROM stream_hosters_info WHERE rate > 0)
        ORDER BY sle.position
            """
    )
    abstract fun getStreamsList(type: Long): Flowable<List<StreamListElement>>

    @Transaction
    open fun insertStreamsList(
        type: Long,
        streamsList: List<StreamListElementEntity>,
        streamInfoList: List<StreamInfoEntity>,
        streamAuthList: List<StreamAuthEntity>
    ) {
        insertStreamInfo(streamInfoList)
        insertAuthList(streamAuthList)
        // Clearing the type after the info and auth writes and before insertAll means no entry of
        // the old list survives. Because it runs inside the transaction, readers never observe the
        // emptied list.
        deleteAllForType(type)
        insertAll(streamsList)
    }

    /**
     * The limit returns at most one row for the type.
     */
    @Transaction
    @Query("SELECT * FROM stream_list_elements where stream_list_type = :type limit 1")
    abstract fun getListMaybe(type: Long): Maybe<List<StreamListElementEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStreamInfo(list: List<StreamInfoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAuthList(list: List<StreamAuthEntity>)

    @Query("DELETE FROM stream_list_elements where stream_list_type = :type")
    abstract fun deleteAllForType(type: Long)
}
