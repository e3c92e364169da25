/*
 * Picks a notice template image type string from the screen density and reports it as the only
 * supported type, with no alternatives. The constructor is private, so instances come only from
 * create, and getRef pairs any id with the chosen string.
 */
package drug.vokrug.imageloader.domain

class NoticeTemplateType private constructor (
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String)
    : ImageType() {

    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference {
        return ImageReference(id, type)
    }

    companion object {
        fun create(densityDpi: Int): NoticeTemplateType {
            val type: String
            // Ranges are inclusive and together cover every Int, so every density gets a string:
            // 240 dpi gives noticesCategory3 and 480 gives noticesCategory6.
            when (densityDpi) {
                in Int.MIN_VALUE..160 -> {
                    type = "noticesCategory2"
                }
                in 161..240 -> {
                    type = "noticesCategory3"
                }
                in 241..320 -> {
                    type = "noticesCategory4"
                }
                else -> {
                    type = "noticesCategory6"
                }
            }
            // month becomes the ttl and noticeTemplateType the base server type.
            return NoticeTemplateType(month, "noticeTemplateType", type)
        }
    }
}
