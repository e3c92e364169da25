package drug.vokrug.image

import android.graphics.Bitmap
import drug.vokrug.imageloader.domain.Transformation

data class MultipleTransformation(
    private val transforms: List<Transformation>,
    private val descriptionPrefix: String = ""
) : Transformation {

    /**
     * Descriptions are sorted, so lists holding the same transforms in a different order get the
     * same description.
     */
    override val description = "$descriptionPrefix${transforms.map { it.description }
        .sorted()
        .joinToString("_")}"

    override fun needAlphaSupport() = transforms.any { it.needAlphaSupport() }

    override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
        // Each transform receives the previous output. The flag is true if every step reported
        // success or the result is a new bitmap, and an empty list returns the original with true.
        return transforms.fold(original to true) { (prevBitmap, isPrevTransformsSucc), transformation ->
            val (bitmap, isSucc) = transformation.apply(prevBitmap)
            bitmap to ((isPrevTransformsSucc && isSucc) || bitmap !== original)
        }
    }
}
