/*
 * Holds one list entry: stream id, hoster ids, uuid string and category.
 */
package drug.vokrug.videostreams

data class StreamListElement(val streamId: Long, val hosters: List<Long>, val uuid: String, val category: Long)
