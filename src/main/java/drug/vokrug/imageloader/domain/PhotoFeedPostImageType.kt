/*
 * Maps the screen density to a post image type string and builds a type whose only supported type
 * is that string, with no alternatives. The private constructor forces callers through create, and
 * getRef tags an id with the selected string.
 */
package drug.vokrug.imageloader.domain

class PhotoFeedPostImageType private constructor (
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String)
    : ImageType() {

    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference {
        return ImageReference(id, type)
    }

    companion object {
        fun create(densityDpi: Int): PhotoFeedPostImageType {
            val type: String
            // All densities up to 160 share postImage3. For example, 200 dpi falls into 161..240
            // and yields postImage4, and anything above 240 yields postImage5.
            when (densityDpi) {
                in Int.MIN_VALUE..120 -> {
                    type = "postImage3"
                }
                in 121..160 -> {
                    type = "postImage3"
                }
                in 161..240 -> {
                    type = "postImage4"
                }
                else -> {
                    type = "postImage5"
                }
            }

            return PhotoFeedPostImageType(day, "postImage", type)
        }
    }
}
