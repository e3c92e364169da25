/*
 * Declares the image-loading operations: one-shot results come back as Maybe, progressive loads as
 * a Flowable of ImageState, and the fast calls return a nullable Bitmap synchronously. Around them
 * sit storing, deleting, blurring, text-rendered images and cache clearing, keyed by
 * ImageReference or raw text.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap
import android.net.Uri

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IImageUseCases {
    /**
     * lowPriority defaults to false here and in both getImage overloads, so callers opt in to
     * lower priority.
     */
    fun getFinalImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean = false): Maybe<Bitmap>
    fun getFinalSplitImage(ref: SplitImageReference): Maybe<SplitImageState>
    fun getImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean = false): Flowable<ImageState>
    fun getImage(ref: ImageReference, nick: String, transformation: Transformation, stubTransformation: Transformation, lowPriority: Boolean = false): Flowable<ImageState>
    fun getImageUri(ref: ImageReference, transformation: Transformation): Uri
    fun getTextImage(text: String, transformation: Transformation): Maybe<Bitmap>
    fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap?
    fun fastGetSplitImage(ref: SplitImageReference): Bitmap?
    fun fastGetTextImage(text: String, transformation: Transformation): Bitmap?
    fun storeImage(ref: ImageReference, bitmap: Bitmap): Unit
    fun blurImage(bitmap: Bitmap): Bitmap
    fun blurImageMaybe(bitmap: Bitmap, radius: Int = 25): Maybe<Bitmap>
    fun deleteImage(ref: ImageReference): Unit
    fun isIdDead(id: Long): Boolean
    fun storeOriginalToGallery(ref: ImageReference): Unit
    fun clearCaches(): Unit
}
