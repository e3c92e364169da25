/*
 * Picks one link image type name from the screen density and builds references to it, with a
 * one-day ttl under the base server type linkType.
 */
package drug.vokrug.imageloader.domain

class LinkImageType private constructor(override val ttl: Long,
                                        override val baseServerType: String,
                                        private val type: String) : ImageType() {

    fun getRef(id: Long): ImageReference = ImageReference(id, type)

    companion object {

        fun create(dpi: Int): LinkImageType {
            // The bounds are inclusive: dpi 240 gives link4, 241 gives link5, and anything above
            // 480 gives link7.
            val linkType = when {
                dpi <= 160 -> "link3"
                dpi <= 240 -> "link4"
                dpi <= 320 -> "link5"
                dpi <= 480 -> "link6"
                else -> "link7"
            }
            return LinkImageType(day, "linkType", linkType)
        }
    }

    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(
            TypeWithAlternatives(type, emptyList())
    )
}
