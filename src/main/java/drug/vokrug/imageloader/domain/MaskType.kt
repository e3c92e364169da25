/*
 * Chooses small and big mask type names from the screen density and builds references to them,
 * with a thirty-day ttl under the base server type mask.
 */
package drug.vokrug.imageloader.domain

class MaskType private constructor(override val ttl: Long,
                                   override val baseServerType: String,
                                   private val typeSmall: TypeWithAlternatives,
                                   private val typeBig: TypeWithAlternatives) : ImageType() {

    fun getSmallRef(id: Long): ImageReference = ImageReference(id, typeSmall.type)

    fun getBigRef(id: Long): ImageReference = ImageReference(id, typeBig.type)

    companion object {

        fun create(dpi: Int): MaskType {

            // Densities up to 160 give small mask1 and higher ones give mask2; for example, 200
            // gives mask2 with fallback mask3. The big type is always mask3 with no fallback.
            val (small, big) = when {
                dpi <= 120 -> listOf("mask1" to listOf("mask3"), "mask3" to emptyList<String>())
                dpi <= 160 -> listOf("mask1" to listOf("mask3"), "mask3" to emptyList<String>())
                dpi <= 240 -> listOf("mask2" to listOf("mask3"), "mask3" to emptyList<String>())
                dpi <= 320 -> listOf("mask2" to listOf("mask3"), "mask3" to emptyList<String>())
                else -> listOf("mask2" to listOf("mask3"), "mask3" to emptyList<String>())
            }

            return MaskType(month, "mask", small.toTypeWithAlternatives(), big.toTypeWithAlternatives())
        }
    }

    /**
     * The alternatives chosen at creation are dropped here, so the alter policy finds none for
     * either mask type.
     */
    override fun getSupportedTypes(): List<TypeWithAlternatives> = listOf(
            TypeWithAlternatives(typeSmall.type, emptyList()),
            TypeWithAlternatives(typeBig.type, emptyList())
    )
}
