/*
 * Comment record for a post; only mark and markCount can be reassigned after construction, all
 * other fields are fixed.
 */
package drug.vokrug.content

data class PostComment(
        val id: Long,
        val userId: Long,
        val postId: Long,
        val date: Long,
        val rootCommentId: Long,
        val repliesCount: Long,
        var mark: Long,
        var markCount: Long,
        val text: String,
        val userIds: List<Long>
)
