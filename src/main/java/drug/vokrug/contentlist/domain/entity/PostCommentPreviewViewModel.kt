/*
 * Preview of one comment: its author, its text and an opacity for display.
 */
package drug.vokrug.contentlist.domain.entity

class PostCommentPreviewViewModel(
        val userId: Long,
        val text: String,
        val opacity: Float
)
