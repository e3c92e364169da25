/*
 * Defines a bitmap transformation that returns a result bitmap with a Boolean flag and a
 * description; alpha support defaults to true.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap

interface Transformation {
    fun apply(original: Bitmap): Pair<Bitmap, Boolean>

    val description: String

    fun needAlphaSupport(): Boolean = true

    companion object {
        val NONE: Transformation = object : Transformation {
            override fun apply(original: Bitmap): Pair<Bitmap, Boolean> {
                // NONE hands back the original bitmap itself, paired with true.
                return original to true
            }

            override val description: String
                get() = ""
        }
    }
}
