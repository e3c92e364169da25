/*
 * Describes avatar images as three density-dependent server types (big, list and middle), each
 * paired with ordered fallback types, plus helpers that build an ImageReference for an id in one
 * of those sizes. The private constructor is reached only through create, which picks a table by
 * screen density. getSupportedTypes hands the three entries back in big, list, middle order.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class AvatarImageType private constructor(
    override val ttl: Long, override val baseServerType: String,
    private val bigType: TypeWithAlternatives,
    private val listAlternatives: TypeWithAlternatives,
    private val middleAlternatives: TypeWithAlternatives
) : ImageType() {

    override fun getSupportedTypes(): List<TypeWithAlternatives> {
        return listOf(
            bigType, listAlternatives, middleAlternatives
        )
    }

    fun getMiddleSizeRef(id: Long) = ImageReference(id, middleAlternatives.type)

    val middleType: String
        get() = middleAlternatives.type

    fun getListRef(id: Long) = ImageReference(id, listAlternatives.type)

    val listType: String
        get() = listAlternatives.type

    fun getBigSizeRef(id: Long) = ImageReference(id, bigType.type)

    companion object {

        fun create(densityDpi: Int): AvatarImageType {
            // Only two distinct tables exist: up to DENSITY_MEDIUM (160) photo7 is big, photo2
            // list and photo3 middle; above it photo8 is big, photo3 list and photo6 middle. For
            // example, 240 dpi gives big photo8 with fallbacks photo6 then photo3.
            val types = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> listOf(
                    "photo7" to listOf("photo3", "photo2"),
                    "photo2" to listOf("photo3"),
                    "photo3" to listOf("photo2")
                )
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> listOf(
                    "photo7" to listOf("photo3", "photo2"),
                    "photo2" to listOf("photo3"),
                    "photo3" to listOf("photo2")
                )
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> listOf(
                    "photo8" to listOf("photo6", "photo3"),
                    "photo3" to listOf("photo6"),
                    "photo6" to listOf("photo3")
                )
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> listOf(
                    "photo8" to listOf("photo6", "photo3"),
                    "photo3" to listOf("photo6"),
                    "photo6" to listOf("photo3")
                )
                else -> listOf(
                    "photo8" to listOf("photo6", "photo3"),
                    "photo3" to listOf("photo6"),
                    "photo6" to listOf("photo3")
                )
            }
            // Positions matter: index 0 becomes bigType, 1 the list type and 2 the middle type;
            // ttl is day and the server base type is "photo".
            return AvatarImageType(
                day, "photo",
                types[0].toTypeWithAlternatives(),
                types[1].toTypeWithAlternatives(),
                types[2].toTypeWithAlternatives()
            )
        }
    }
}
