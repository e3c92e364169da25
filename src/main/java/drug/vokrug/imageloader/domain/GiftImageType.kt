/*
 * Describes gift images as two density-dependent types, small and big, each with ordered fallback
 * types, plus helpers that build an ImageReference for a gift id. It reports its types in two
 * forms: without fallbacks through getSupportedTypes and with them through
 * getServerSupportedAlternativeTypes.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class GiftImageType private constructor(
    override val ttl: Long, override val baseServerType: String,
    private val typeSmall: TypeWithAlternatives,
    private val typeBig: TypeWithAlternatives
) : ImageType() {

    override fun getSupportedTypes(): List<TypeWithAlternatives> {
        // Rebuilt with empty alternative lists, so this view names only the two target types; the
        // fallbacks survive only in the server list below.
        return listOf(
                TypeWithAlternatives(typeSmall.type, emptyList()), TypeWithAlternatives(typeBig.type, emptyList())
        )
    }

    override fun getServerSupportedAlternativeTypes(): List<TypeWithAlternatives> = listOf(typeSmall, typeBig)

    fun getSmallRef(id: Long) = ImageReference(id, typeSmall.type)

    fun getBigRef(id: Long) = ImageReference(id, typeBig.type)

    companion object {

        fun create(densityDpi: Int): GiftImageType {
            // Up to DENSITY_LOW both small and big are gift2; medium through XHIGH give gift2 and
            // gift3; above XHIGH gift3 and gift4. For example, 480 dpi makes big gift4, falling
            // back to gift3, gift2, gift1.
            val types = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> listOf(
                    "gift2" to listOf("gift1"),
                    "gift2" to listOf("gift1")
                )
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> listOf(
                    "gift2" to listOf("gift3", "gift1"),
                    "gift3" to listOf("gift2", "gift1")
                )
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> listOf(
                    "gift2" to listOf("gift3", "gift1"),
                    "gift3" to listOf("gift2", "gift1")
                )
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> listOf(
                    "gift2" to listOf("gift3", "gift1"),
                    "gift3" to listOf("gift2", "gift1")
                )
                else -> listOf(
                    "gift3" to listOf("gift4", "gift2", "gift1"),
                    "gift4" to listOf("gift3", "gift2", "gift1")
                )
            }
            return GiftImageType(day, "gift", types[0].toTypeWithAlternatives(), types[1].toTypeWithAlternatives())
        }

    }
}
