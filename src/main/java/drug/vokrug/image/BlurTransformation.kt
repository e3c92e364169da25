/*
 * apply returns the bitmap together with a success flag, and description is "blur" followed by the
 * radius, for example blur10.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.Transformation

/**
 * Blurs the bitmap by the radius. The RenderScript blur takes at most 25, so the bitmap is first
 * scaled down by radius / 25 and back up afterwards; without RenderScript the scaling alone blurs.
 */
data class BlurTransformation(
    private val radius: Int,
    private val renderScript: RenderScript? = null
) : Transformation {

    override val description: String
        get() = "blur$radius"

    override fun needAlphaSupport() = false

    override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
        // A zero or negative radius returns the original bitmap unchanged and reports success.
        if (radius <= 0) return original to true
        return try {
            // Examples: with RenderScript, radius 50 gives scale 2 and radius 10 gives scale 1, so
            // the size is unchanged. Without RenderScript, radius 10 shrinks each side tenfold.
            val scale = if (renderScript == null) radius.toFloat() else maxOf(1f, radius / MAX_RADIUS)
            // Each side is kept at least 1 pixel. The mutable ARGB_8888 copy is needed because
            // output.copyTo writes back into small, and the U8_4 element expects four-byte pixels.
            val small = Bitmap.createScaledBitmap(original, maxOf(1, (original.width / scale).toInt()),
                maxOf(1, (original.height / scale).toInt()), true)
                .copy(Bitmap.Config.ARGB_8888, true)
            renderScript?.let { rs ->
                val input = Allocation.createFromBitmap(rs, small)
                val output = Allocation.createTyped(rs, input.type)
                val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                    // The radius is capped at 25, so radius 50 becomes a 25 blur over a half-size
                    // bitmap.
                    setRadius(minOf(radius.toFloat(), MAX_RADIUS))
                    setInput(input)
                    forEach(output)
                }
                output.copyTo(small)
                // The script and both allocations are destroyed only after the result has been
                // copied into small.
                blur.destroy()
                input.destroy()
                output.destroy()
            }
            // Scaling back up produces a new bitmap at the original size; the original bitmap is
            // not changed.
            Bitmap.createScaledBitmap(small, original.width, original.height, true) to true
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
            original to false
        }
    }

    private companion object {
        const val MAX_RADIUS = 25f
    }
}
