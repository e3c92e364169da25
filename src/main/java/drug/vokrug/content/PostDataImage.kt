/*
 * Image post data whose aspect ratio is derived from its size.
 */
package drug.vokrug.content

data class PostDataImage(
        override val id: Long,
        val width: Long,
        val height: Long
) : IPostData {
    override val type get() = IPostData.Type.IMAGE
    /**
     * Float division, e.g. 300 by 200 gives 1.5; a height of 0 gives Infinity or NaN.
     */
    override val ratio get() = width.toFloat() / height
}
