/*
 * Generic Room DAO contract that entity DAOs extend to get insert, update and delete for one
 * entity, several, or a list.
 */
package drug.vokrug.video.data.local

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * REPLACE means a row whose primary key already exists is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>)

    @Update
    fun update(entity: T)

    @Update
    fun updateAll(list: List<T>)

    @Delete
    fun delete(entity: T)

    @Delete
    fun deleteAll(list: List<T>)

}
