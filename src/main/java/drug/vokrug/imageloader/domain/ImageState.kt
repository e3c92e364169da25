/*
 * Holds one image's reference, transformation, loading stage and optional bitmap, plus whether it
 * came from the fast cache.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap

data class ImageState(
        val ref: ImageReference,
        val transformation: Transformation,
        val state: State,
        val image: Bitmap?,
        val fromFastCache: Boolean = false
) {

    enum class State {
        PENDING,
        PROCESSING,
        COMPLETE,
        ERROR
    }
}
