/*
 * Wraps scaleAndCrop as a Transformation with a fixed target size, crop mode and force flag. If
 * anything is thrown, it logs the error and returns the untouched bitmap.
 */
package drug.vokrug.image

import android.graphics.Bitmap

import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation

data class SizeTransformation(
    private val maxReqWidth: Int,
    private val maxReqHeight: Int,
    private val scaleCrop: ImageScaleCrop,
    private val forceScale: Boolean = false
) : Transformation {

    /**
     * Encodes width, height and crop mode, plus a suffix when forceScale is set.
     */
    override val description: String
        get() = "${maxReqWidth}x${maxReqHeight}_${scaleCrop.name}" + if (forceScale) "_force" else ""

    override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
        return try {
            scaleAndCrop(original, maxReqWidth.toDouble(), maxReqHeight.toDouble(), scaleCrop, forceScale)
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
            // The false flag tells callers no new bitmap was made, the same signal scaleAndCrop
            // gives for its no-op cases.
            original to false
        }
    }
}
