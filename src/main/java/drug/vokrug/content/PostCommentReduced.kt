/*
 * Minimal comment record holding only the author id and the text.
 */
package drug.vokrug.content

data class PostCommentReduced(
        val userId: Long,
        val text: String
)
