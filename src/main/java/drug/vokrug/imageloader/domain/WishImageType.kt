/*
 * Chooses a wish image type from the screen DPI, reports it as the single supported type with no
 * alternatives, and builds image references of that type, with `day` as ttl.
 */
package drug.vokrug.imageloader.domain

class WishImageType private constructor(
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String
) : ImageType() {
    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference = ImageReference(id, type)

    companion object {
        fun create(densityDpi: Int): WishImageType {
            // There are only two results: up to 160 dpi gives wishType1, and any higher density
            // gives wishType2.
            val type = when {
                densityDpi <= 120 -> "wishType1"
                densityDpi <= 160 -> "wishType1"
                densityDpi <= 240 -> "wishType2"
                densityDpi <= 320 -> "wishType2"
                else -> "wishType2"
            }
            return WishImageType(
                    day,
                    "wishType",
                    type
            )
        }
    }
}
