/*
 * Maps the screen density to one server image type for stories and builds image references of that
 * type. `create` passes `day` as ttl and "story" as baseServerType, and `getSupportedTypes` lists
 * only the chosen type, with no alternatives.
 */
package drug.vokrug.imageloader.domain

class StoriesImageType private constructor(
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String
) : ImageType() {
    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference = ImageReference(id, type)

    companion object {
        fun create(densityDpi: Int): StoriesImageType {
            // Anything above 480 dpi falls back to story3, the same as the 161–240 range; for
            // example, 640 -> story3.
            val type = when {
                densityDpi <= 120 -> "story1"
                densityDpi <= 160 -> "story2"
                densityDpi <= 240 -> "story3"
                densityDpi <= 320 -> "story4"
                densityDpi <= 480 -> "story5"
                else -> "story3"
            }
            return StoriesImageType(
                    day,
                    "story",
                    type
            )
        }
    }
}
