/*
 * Chooses one density-specific video preview type for messages from the screen DPI, reports it as
 * the only supported type and builds image references of it, with `day` as ttl.
 */
package drug.vokrug.imageloader.domain

class VideoPreviewImageType private constructor(
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String
) : ImageType() {
    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference = ImageReference(id, type)

    companion object {
        fun create(densityDpi: Int): VideoPreviewImageType {
            // Up to 160 dpi gives messagePreviewVideo1, 161–240 gives messagePreviewVideo2, and
            // anything higher gives messagePreviewVideo4; for example, 400 ->
            // messagePreviewVideo4.
            val type = when {
                densityDpi <= 120 -> "messagePreviewVideo1"
                densityDpi <= 160 -> "messagePreviewVideo1"
                densityDpi <= 240 -> "messagePreviewVideo2"
                densityDpi <= 320 -> "messagePreviewVideo4"
                else -> "messagePreviewVideo4"
            }
            return VideoPreviewImageType(
                    day,
                    "messagePreviewVideo",
                    type
            )
        }
    }
}
