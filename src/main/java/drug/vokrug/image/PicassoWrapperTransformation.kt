/*
 * Adapts the app's Transformation to Picasso. Its description becomes Picasso's cache key, and the
 * source is recycled after the call when the returned flag is true. Any exception is logged, and
 * the source is returned unchanged.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import com.squareup.picasso.Transformation as PicassoTransformation
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.Transformation

class PicassoWrapperTransformation(private val transformation: Transformation) : PicassoTransformation {

    override fun key(): String = transformation.description

    override fun transform(source: Bitmap): Bitmap {
        return runCatching { transformation.apply(source).let { (result, needRecycleSource) ->
            if (needRecycleSource) {
                source.recycle()
            }
            result
        } }.onFailure {
            CrashCollector.logException(it)
        }.getOrDefault(source)
    }
}
