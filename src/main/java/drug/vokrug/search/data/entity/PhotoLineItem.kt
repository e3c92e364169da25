/*
 * A photo line entry pairing a user id with a date value.
 */
package drug.vokrug.search.data.entity

data class PhotoLineItem(
        val userId: Long,
        val date: Long
)
