/*
 * Describes badge images as four density-dependent types (small stroked, middle, big and big
 * stroked), each with ordered fallback types, plus helpers that turn a badge id into an
 * ImageReference of one of those types. The private constructor is reached only through create,
 * which picks a table by screen density and maps its rows onto the fields.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class BadgeImageType private constructor(
    override val ttl: Long, override val baseServerType: String,
    private val typeSmallWithStroke: TypeWithAlternatives,
    private val typeMiddle: TypeWithAlternatives,
    private val typeBig: TypeWithAlternatives,
    private val typeBigWithStroke: TypeWithAlternatives
) : ImageType() {
    override fun getSupportedTypes(): List<TypeWithAlternatives> {
        // Order here is small stroked, middle, big, big stroked, which is not the row order of the
        // tables in create.
        return listOf(
            typeSmallWithStroke, typeMiddle, typeBig, typeBig, typeBigWithStroke
        )
    }

    fun getSmallStrokeRef(id: Long): ImageReference {
        return ImageReference(id, typeSmallWithStroke.type)
    }

    fun getBigStrokeRef(id: Long): ImageReference {
        return ImageReference(id, typeBigWithStroke.type)
    }

    fun getBigRef(id: Long): ImageReference {
        return ImageReference(id, typeBig.type)
    }

    fun getMiddleRef(id: Long): ImageReference {
        return ImageReference(id, typeMiddle.type)
    }

    companion object {

        fun create(densityDpi: Int): BadgeImageType {
            // Each table lists rows as small stroked, big stroked, middle, big. At 160 dpi, for
            // example, small stroked is badge2, big stroked badge4, middle badge6 and big badge7;
            // XHIGH and above use badge4 for both stroked types.
            val types = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> listOf(
                    "badge1" to listOf("badge2", "badge3", "badge4"),
                    "badge4" to listOf("badge3", "badge2", "badge1"),
                    "badge5" to listOf("badge6", "badge7", "badge8"),
                    "badge7" to listOf("badge8")
                )
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> listOf(
                    "badge2" to listOf("badge3", "badge4", "badge1"),
                    "badge4" to listOf("badge3", "badge2", "badge1"),
                    "badge6" to listOf("badge8", "badge7", "badge5"),
                    "badge7" to listOf("badge8")
                )
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> listOf(
                    "badge3" to listOf("badge4", "badge2", "badge1"),
                    "badge4" to listOf("badge3", "badge2", "badge1"),
                    "badge7" to listOf("badge8", "badge6", "badge5"),
                    "badge8" to listOf("badge7")
                )
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> listOf(
                    "badge4" to listOf("badge3", "badge2", "badge1"),
                    "badge4" to listOf("badge3", "badge2", "badge1"),
                    "badge7" to listOf("badge8", "badge6", "badge5"),
                    "badge8" to listOf("badge7")
                )
                else -> listOf(
                    "badge4" to listOf("badge3", "badge2", "badge1"),
                    "badge4" to listOf("badge3", "badge2", "badge1"),
                    "badge7" to listOf("badge8", "badge6", "badge5"),
                    "badge8" to listOf("badge7")
                )
            }

            // Rows are reordered here: types[0] feeds typeSmallWithStroke, types[2] typeMiddle,
            // types[3] typeBig and types[1] typeBigWithStroke, so editing a table means keeping
            // this index mapping in step.
            return BadgeImageType(
                day, "badgeType",
                types[0].toTypeWithAlternatives(),
                types[2].toTypeWithAlternatives(),
                types[3].toTypeWithAlternatives(),
                types[1].toTypeWithAlternatives()
            )
        }
    }
}
