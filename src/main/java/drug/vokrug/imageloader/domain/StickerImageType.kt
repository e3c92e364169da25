/*
 * Picks six sticker image type strings from the screen density, each with an ordered list of
 * alternative strings, and wraps them in one image type. create fills two three-entry lists per
 * density band. It destructures them into text, choice and message sizes plus three cover sizes,
 * then passes them to the private constructor. Each getter pairs an id with the primary string of
 * its entry. getSupportedTypes reports only the three sticker sizes, so the covers are reachable
 * only through their getters.
 */
package drug.vokrug.imageloader.domain

class StickerImageType private constructor(
    override val ttl: Long,
    override val baseServerType: String,
    private val choiceType: TypeWithAlternatives,
    private val textType:TypeWithAlternatives,
    private val messageType: TypeWithAlternatives,
    private val stickerCoverPurchasedType: TypeWithAlternatives,
    private val stickersCoverPromoType: TypeWithAlternatives,
    private val stickersCoverPromoFreeType: TypeWithAlternatives
    ) : ImageType() {
    /**
     * The order here is choice, text, message, which is not the order in which create's list holds
     * them.
     */
    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(choiceType, textType, messageType)

    /**
     * Each getter uses only the primary string and ignores the alternatives.
     */
    fun getChoiceRef(id: Long): ImageReference = ImageReference(id, choiceType.type)
    fun getTextRef(id: Long): ImageReference = ImageReference(id, textType.type)
    fun getMessageRef(id: Long): ImageReference = ImageReference(id, messageType.type)
    fun getCoverPurchased(id: Long): ImageReference = ImageReference(id, stickerCoverPurchasedType.type)
    fun getCoverPromo(id: Long): ImageReference = ImageReference(id, stickersCoverPromoType.type)
    fun getCoverPromoFree(id: Long): ImageReference = ImageReference(id, stickersCoverPromoFreeType.type)

    companion object {
        fun create(densityDpi: Int): StickerImageType {
            val imageSizes: List<Pair<String, List<String>>>
            val coverSizes: List<Pair<String, List<String>>>

            // Each sticker's alternatives are the band's other two sticker sizes, and each cover's
            // alternatives are other sizes of the same cover letter. For example, at 300 dpi text
            // is sticker8 with sticker10 and sticker13 as alternatives, and the F cover is coverF6
            // with coverF7 and coverF5.
            when (densityDpi) {
                in Int.MIN_VALUE..120 -> {
                    imageSizes = listOf("sticker1" to listOf("sticker4", "sticker10"),
                            "sticker4" to listOf("sticker10", "sticker1"),
                            "sticker10" to listOf("sticker4", "sticker1"))
                    coverSizes = listOf("coverF2" to listOf("coverF3", "coverF5"),
                            "coverB2" to listOf("coverB3", "coverB5"),
                            "coverC2" to listOf("coverC3", "coverC5"))
                }
                in 121..160 -> {
                    imageSizes = listOf("sticker3" to listOf("sticker4", "sticker11"),
                            "sticker4" to listOf("sticker11", "sticker3"),
                            "sticker11" to listOf("sticker4", "sticker3"))
                    coverSizes = listOf("coverF3" to listOf("coverF5", "coverF2"),
                            "coverB3" to listOf("coverB5", "coverB2"),
                            "coverC3" to listOf("coverC5", "coverC2"))
                }
                in 161..240 -> {
                    imageSizes = listOf("sticker5" to listOf("sticker8", "sticker12"),
                            "sticker8" to listOf("sticker12", "sticker5"),
                            "sticker12" to listOf("sticker8", "sticker5"))
                    coverSizes = listOf("coverF5" to listOf("coverF6", "coverF3"),
                            "coverB5" to listOf("coverB6", "coverB3"),
                            "coverC5" to listOf("coverC6", "coverC3"))
                }
                in 241..320 -> {
                    imageSizes = listOf("sticker8" to listOf("sticker10", "sticker13"),
                            "sticker10" to listOf("sticker13", "sticker8"),
                            "sticker13" to listOf("sticker10", "sticker8"))
                    coverSizes = listOf("coverF6" to listOf("coverF7", "coverF5"),
                            "coverB6" to listOf("coverB7", "coverB5"),
                            "coverC6" to listOf("coverC7", "coverC5"))
                }
                else -> {
                    imageSizes = listOf("sticker10" to listOf("sticker11", "sticker13"),
                            "sticker11" to listOf("sticker13", "sticker10"),
                            "sticker13" to listOf("sticker10", "sticker11"))
                    coverSizes = listOf("coverF7" to listOf("coverF6", "coverF5"),
                            "coverB7" to listOf("coverB6", "coverB5"),
                            "coverC7" to listOf("coverC6", "coverC5"))
                }
            }
            // the second size is used for the choice list, the first one for text
            val (textType, choiceType, messageType) = imageSizes
            // Destructuring takes entries 0 to 2 by position, so coverP is the F cover,
            // coverPPromo the B cover and coverPPromoFree the C cover. Every branch must supply at
            // least three entries in both lists, or an IndexOutOfBoundsException is thrown.
            val (coverP, coverPPromo, coverPPromoFree) = coverSizes
            // Arguments follow the constructor order, with choice before text, so swapping them
            // would mix up getChoiceRef and getTextRef. month becomes the ttl and sticker the base
            // server type.
            return StickerImageType(month, "sticker",
                    choiceType.toTypeWithAlternatives(),
                    textType.toTypeWithAlternatives(),
                    messageType.toTypeWithAlternatives(),
                    coverP.toTypeWithAlternatives(),
                    coverPPromo.toTypeWithAlternatives(),
                    coverPPromoFree.toTypeWithAlternatives())
        }
    }
}
