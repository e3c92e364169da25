/*
 * Post item reported to IContent consumers as POST, with standard featuring and zero preset
 * height.
 */
package drug.vokrug.content

data class ContentPost(
        override val id: Long,
        val userId: Long,
        val date: Long,
        var commentCount: Long,
        var mark: Long,
        var markCount: Long,
        var text: String,
        var data: List<IPostData>,
        val highlight: Boolean,
        var lastComments: List<PostCommentReduced>,
        var lastMarks: List<PostMark>,
        var contests: List<ContestReduced>) : IContent {

    override val type = IContent.Type.POST

    override val featured = IContent.Featured.STANDARD

    override val presetHeight = 0

}
