/*
 * Maps the screen density to a message image type string and builds a type that reports only that
 * string as supported, with an empty alternatives list. Instances come only from create, and
 * getRef pairs an id with the chosen string.
 */
package drug.vokrug.imageloader.domain

class PhotoMessageImageType private constructor (
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String)
    : ImageType() {

    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference {
        return ImageReference(id, type)
    }

    companion object {
        fun create(densityDpi: Int): PhotoMessageImageType {
            val type: String
            // Both ranges up to 160 give messageImage3, and 320 dpi falls to the else branch and
            // gives messageImage5.
            when (densityDpi) {
                in Int.MIN_VALUE..120 -> {
                    type = "messageImage3"
                }
                in 121..160 -> {
                    type = "messageImage3"
                }
                in 161..240 -> {
                    type = "messageImage4"
                }
                else -> {
                    type = "messageImage5"
                }
            }

            return PhotoMessageImageType(day, "messageImage", type)
        }
    }
}
