/*
 * Declares image loading by type and numeric id, scaled to a requested size and drawn in a shape,
 * with blur and split variants. Asynchronous calls return Rx streams of a bitmap paired with a
 * Boolean flag. Fast-cache calls return a bitmap or null at once. Callers reach the single
 * implementation through the companion's instance.
 */
package drug.vokrug.imageloader

import android.graphics.Bitmap
import android.net.Uri

import drug.vokrug.IShapeProvider.IShape
import drug.vokrug.imageloader.domain.ImageScaleCrop

import io.reactivex.Flowable
import io.reactivex.Maybe

import kotlin.Pair

interface IImageLoader {

    /**
     * By default the image keeps its aspect ratio and forceScale is off.
     */
    fun <S : IShape> getImage(type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S,
                              scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO,
                              forceScale: Boolean = false): Flowable<Pair<Bitmap, Boolean>>

    fun <S : IShape> getBlurImage(type: String, id: Long, reqWidth: Int, reqHeight: Int, blurRadius: Int, shape: S,
                                  scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Flowable<Pair<Bitmap, Boolean>>

    fun <S : IShape> getBlurImage(type: String, id: Long, blurRadius: Int, shape: S): Flowable<Pair<Bitmap, Boolean>>

    /**
     * Returns a Maybe, so the result can complete empty, unlike the Flowable variants. Each entry
     * in ids pairs an id with a string, and childShape is passed next to the outer shape.
     */
    fun <S : IShape> getSplitImage(type: String, ids: List<Pair<Long, String>>, reqWidth: Int, reqHeight: Int, shape: S, childShape: S,
                                   scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Maybe<Pair<Bitmap, Boolean>>

    fun <S : IShape> getImage(type: String, id: Long, nick: String, reqWidth: Int, reqHeight: Int, shape: S,
                              scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO,
                              forceScale: Boolean = false): Flowable<Pair<Bitmap, Boolean>>

    /**
     * Returns only what the fast cache already holds; a null result tells the caller to fall back
     * to a streaming call.
     */
    fun <S : IShape> getImageFromFastCache(type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S,
                                           scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Bitmap?

    fun <S : IShape> getImageFromFastCache(type: String, id: Long, shape: S): Bitmap?

    fun <S : IShape> getSplitImageFromFastCache(type: String, ids: List<Pair<Long, String>>, reqWidth: Int, reqHeight: Int,
                                                shape: S, childShape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Bitmap?

    fun <S : IShape> getImageFromFastCache(type: String, id: Long, nick: String, reqWidth: Int, reqHeight: Int,
                                           shape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Bitmap?

    fun <S : IShape> getImage(type: String, id: Long, shape: S): Flowable<Pair<Bitmap, Boolean>>

    /**
     * Starts a load that returns nothing to the caller.
     */
    fun <S : IShape> preLoadImage(type: String, id: Long, shape: S)

    /**
     * Pairs the bitmap with a Uri, and the result can complete empty.
     */
    fun <S : IShape> getImageWithUri(type: String, id: Long, shape: S): Maybe<Pair<Bitmap, Uri>>

    companion object {
        // Must be assigned before first use, since reading an unassigned lateinit property throws
        // UninitializedPropertyAccessException.
        lateinit var instance: IImageLoader
    }
}
