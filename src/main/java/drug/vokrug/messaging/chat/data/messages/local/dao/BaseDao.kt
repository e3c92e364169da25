/*
 * Generic Room DAO giving every entity DAO the same insert, update and delete calls, all matched
 * by primary key.
 */
package drug.vokrug.messaging.chat.data.messages.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import io.reactivex.Maybe

@Dao
interface BaseDao<T> {

    /**
     * REPLACE drops a row with the same key before inserting. The Maybe emits the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(obj: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(obj: List<T>)

    @Delete
    fun delete(obj: T)

    @Delete
    fun deleteAll(obj: List<T>)
}
