/*
 * Holds a numeric id with uuid and token strings, compared by value.
 */
package drug.vokrug.videostreams

data class StreamAuth(
        val id: Long,
        val uuid: String,
        val token: String
)
