/*
 * Complaint data: stream id, a user id and a numeric reason.
 */
package drug.vokrug.videostreams

data class ComplaintOnCommentator(val streamId: Long,
                                  val userId: Long,
                                  val reason: Long)
