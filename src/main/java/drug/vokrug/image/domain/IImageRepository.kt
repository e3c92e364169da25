/*
 * Declares the image operations the app depends on: a reactive stream of ImageState per reference
 * and transformation, synchronous nullable Bitmap lookups, stores for single and split images,
 * deletion, cache clearing and setters for caching and alternative-image policies.
 */
package drug.vokrug.image.domain

import android.graphics.Bitmap
import android.net.Uri

import drug.vokrug.imageloader.domain.AlternativeImagesPolicy
import drug.vokrug.imageloader.domain.CachePolicy
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.Transformation

import io.reactivex.Flowable

interface IImageRepository {

    fun setCachePolicy(cachePolicy: CachePolicy)

    fun setAlternativeImagesPolicy(policy: AlternativeImagesPolicy)

    /**
     * Returns a Flowable rather than one value, so a subscriber may get several ImageState
     * emissions for one request.
     */
    fun getImage(ref: ImageReference,
                 transformation: Transformation,
                 lowPriority: Boolean): Flowable<ImageState>

    fun getImageUri(ref: ImageReference, transformation: Transformation): Uri?

    fun deleteImage(ref: ImageReference)

    /**
     * Synchronous and nullable, unlike getImage, so callers must handle a null Bitmap without
     * waiting.
     */
    fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap?

    fun fastGetSplitImage(ref: MultipleImagesReference, transformation: Transformation): Bitmap?

    fun storeImage(ref: ImageReference, bitmap: Bitmap)

    fun storeToFastCache(ref: ImageReference, transformation: Transformation, bitmap: Bitmap)

    fun clearCaches()

    fun storeSplitImage(ref: MultipleImagesReference, transformation: Transformation, image: Bitmap)

    fun storeToGallery(ref: ImageReference)

    fun isIdDead(id: Long): Boolean
}
