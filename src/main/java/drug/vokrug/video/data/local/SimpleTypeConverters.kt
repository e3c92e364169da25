/*
 * Room converters that store a list of longs as one space-separated string, for example [3, 17] as
 * "3 17".
 */
package drug.vokrug.video.data.local

import androidx.room.TypeConverter

class SimpleTypeConverters {

    @TypeConverter
    fun stringToListOfLongs(ids: String): List<Long> =
        if (ids.isEmpty())
            emptyList()
        else
            ids.split(" ").map { it.toLong() }

    @TypeConverter
    fun listOfLongsToString(list: List<Long>): String = list.joinToString(" ")
}
