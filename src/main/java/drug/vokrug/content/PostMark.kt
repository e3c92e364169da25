/*
 * Pairs a user id with a numeric mark type.
 */
package drug.vokrug.content

data class PostMark(
        val userId: Long,
        val type: Long
)
