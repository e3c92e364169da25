/*
 * Maps the screen density to a news image type string and builds a type that reports only that
 * string as supported, with no alternatives. The private constructor leaves create as the single
 * entry point, and getRef tags an id with the selected string.
 */
package drug.vokrug.imageloader.domain

class PhotoNewsImageType private constructor (
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String)
    : ImageType() {

    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference {
        return ImageReference(id, type)
    }

    companion object {
        fun create(densityDpi: Int): PhotoNewsImageType {
            val type: String
            // Densities up to 160 share newsImage3. For example, 200 dpi lands in 161..240 and
            // gives newsImage4.
            when (densityDpi) {
                in Int.MIN_VALUE..120 -> {
                    type = "newsImage3"
                }
                in 121..160 -> {
                    type = "newsImage3"
                }
                in 161..240 -> {
                    type = "newsImage4"
                }
                else -> {
                    type = "newsImage5"
                }
            }
            return PhotoNewsImageType(day, "newsImage", type)
        }
    }
}
