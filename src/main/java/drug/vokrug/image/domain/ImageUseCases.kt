/*
 * Serves image requests on top of an image repository: loading images as state streams, replacing
 * failed loads with a generated letter image, blurring bitmaps, composing one split image from
 * several child images, and drawing text images. Most methods delegate directly to
 * IImageRepository. Construction configures ImageType and installs the cache and alternative-image
 * policies on the repository. Text and split images are keyed by a MultipleTransformation built
 * from the given transformations plus the text or the split strategy description. The same key is
 * used both to read and to write the fast cache, so later calls can return the stored bitmap at
 * once.
 */
package drug.vokrug.image.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri

import drug.vokrug.getColor
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.MultipleTransformation
import drug.vokrug.image.createBlurTransformation
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.SplitImageReference
import drug.vokrug.imageloader.domain.SplitImageState
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.renderscript.IRenderScriptProvider

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ImageUseCases @Inject constructor(
    private val repo: IImageRepository,
    private val renderScriptProvider: IRenderScriptProvider,
    context: Context
) : IImageUseCases {

    /**
     * ImageType.create(context) runs before the cache and alternative-image policy factories are
     * called and before any request reaches the repository.
     */
    init {
        ImageType.create(context)
        repo.setCachePolicy(ImageType.createCachePolicy())
        repo.setAlternativeImagesPolicy(ImageType.createAlterPolicy())
    }

    override fun getImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Flowable<ImageState> =
            getImageWithProcessing(ref, transformation, lowPriority)

    /**
     * An ERROR state is replaced by a COMPLETE state whose bitmap is a letter image drawn from
     * nick with stubTransformation, flagged true. If that text image comes back empty, the ERROR
     * emission is dropped and nothing is emitted in its place.
     */
    override fun getImage(ref: ImageReference, nick: String, transformation: Transformation, stubTransformation: Transformation, lowPriority: Boolean): Flowable<ImageState> =
            getImageWithProcessing(ref, transformation, lowPriority)
                    .flatMap { imageState ->
                        when(imageState.state) {
                            ImageState.State.ERROR -> getTextImage(nick, stubTransformation)
                                    .map { bitmap -> ImageState(imageState.ref, imageState.transformation, ImageState.State.COMPLETE, bitmap, true) }
                                    .toFlowable()
                            else -> Flowable.just(imageState)
                        }
                    }

    /**
     * Skips loading and error states and yields the first completed non-null bitmap; if the stream
     * ends without one, the Maybe completes empty.
     */
    override fun getFinalImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Maybe<Bitmap> =
            getImageWithProcessing(ref, transformation, lowPriority)
                    .filter { it.state == ImageState.State.COMPLETE && it.image != null }
                    .map { it.image!! }
                    .firstElement()

    private fun getImageWithProcessing(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Flowable<ImageState> = repo.getImage(ref, transformation, lowPriority)

    /**
     * The !! makes a null URI from the repository throw NullPointerException instead of returning
     * null.
     */
    override fun getImageUri(ref: ImageReference, transformation: Transformation): Uri = repo.getImageUri(ref, transformation)!!

    override fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap? = repo.fastGetImage(ref, transformation)

    override fun isIdDead(id: Long): Boolean = repo.isIdDead(id)
    override fun clearCaches() = repo.clearCaches()

    override fun storeImage(ref: ImageReference, bitmap: Bitmap) = repo.storeImage(ref, bitmap)

    override fun storeOriginalToGallery(ref: ImageReference) = repo.storeToGallery(ref)

    override fun deleteImage(ref: ImageReference) = repo.deleteImage(ref)

    /**
     * Uses a fixed radius of 70 and keeps only the bitmap from the transformation result; any
     * failure is logged and the input bitmap is returned unchanged.
     */
    override fun blurImage(bitmap: Bitmap): Bitmap {
        return try {
            Transformation.createBlurTransformation(70, renderScriptProvider.getRenderScript())
                    .apply(bitmap).first
        } catch (t: Throwable) {
            CrashCollector.logException(t)
            bitmap
        }
    }

    /**
     * Unlike blurImage, a failure is not logged and the Maybe completes empty rather than
     * signalling an error.
     */
    override fun blurImageMaybe(bitmap: Bitmap, radius: Int): Maybe<Bitmap> {
        return Maybe.create { emitter ->
            try {
                emitter.onSuccess(Transformation.createBlurTransformation(radius, renderScriptProvider.getRenderScript())
                        .apply(bitmap).first)
            } catch (t: Throwable) {
                emitter.onComplete()
            }
        }
    }

    override fun getFinalSplitImage(ref: SplitImageReference): Maybe<SplitImageState> {
        // A split image already in the fast cache under the same combined key is returned without
        // loading any child.
        val fastImage = fastGetSplitImage(ref)
        if (fastImage != null)
            return Maybe.just(SplitImageState(ref, fastImage, true))

        // Each child id is loaded with its nick, so failed children still get a letter image, and
        // each state is tagged with its position i.
        return ref.ref.ids
                .mapIndexed { i, (id, nick) ->
                    getImage(ImageReference(id, ref.ref.type), nick, ref.childTransformation, ref.childTransformation, false).map { it to i }
                }
                .let { Flowable.merge(it) }
                .scan(listOf<Pair<ImageState, Int>>()) { oldStateList, (newState, position) ->
                    val oldStateIndex = oldStateList.indexOfFirst { it.second == position }
                    // Keeps only the latest state per position, replacing an existing entry or
                    // appending a new one. For example, with three ids and states arriving for
                    // positions 0, 2, 0, the list holds two entries and the filter waits for
                    // position 1. With no ids, the initial empty list already passes the filter.
                    oldStateList.toMutableList().apply { if (oldStateIndex >= 0) this[oldStateIndex] = (newState to position) else add(newState to position) }
                }
                .map { it.map { it.first } }
                .filter { it.size == ref.ref.ids.size && it.all { it.state == ImageState.State.COMPLETE || it.state == ImageState.State.ERROR } }
                .observeOn(Schedulers.io())
                .map {
                    // Runs on the io scheduler once every position is COMPLETE or ERROR; the
                    // result is stored under the same key that fastGetSplitImage reads.
                    val image = ref.splitStrategy.getSplitImage(it.map { it.image }, ref.transformation)
                    repo.storeSplitImage(ref.ref, getTransformations(ref), image)
                    SplitImageState(ref, image)
                }
                .firstElement()
    }

    override fun fastGetSplitImage(ref: SplitImageReference): Bitmap? = repo.fastGetSplitImage(ref.ref, getTransformations(ref))

    override fun getTextImage(text: String, transformation: Transformation): Maybe<Bitmap> {
        // The Task's ref and transformation form the fast-cache key, combining the caller's
        // transformation with the text.
        val task = Task(transformation = MultipleTransformation(listOf(transformation), text))

        val result = repo.fastGetImage(task.ref, task.transformation)
        if (result != null)
            return Maybe.just(result)

        return Maybe.just(text to transformation)
                .observeOn(Schedulers.io())
                .map { (text, transformation) ->
                    var image: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    // Applying the transformation to a 1x1 bitmap makes the transformation's
                    // output decide the canvas size.
                    image = transformation.apply(image).first
                    val rect = Rect(0, 0, image.width, image.height)

                    val canvas = Canvas(image)
                    var paint = Paint()
                    paint.isAntiAlias = true
                    // The background colour is derived from the text itself.
                    paint.color = text.getColor()
                    canvas.drawRect(rect, paint)

                    paint = Paint()
                    paint.isAntiAlias = true
                    paint.color = Color.WHITE
                    paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    paint.textAlign = Paint.Align.CENTER
                    paint.isLinearText = true
                    // The letter height is half the image height, e.g. 50 for a 100-pixel image.
                    paint.textSize = (rect.height() / 2).toFloat()
                    val x = rect.centerX()
                    // Centres the glyph vertically around the baseline: with centerY 50, ascent
                    // -40 and descent 10, y = 50 - (-30 / 2) = 65.
                    val y = (rect.centerY() - (paint.descent() + paint.ascent()) / 2).toInt()
                    // Only the first character is drawn, upper-cased; empty text shows "?".
                    canvas.drawText(if (text.any()) text[0].toString().toUpperCase() else "?", x.toFloat(), y.toFloat(), paint)
                    // The transformation is applied a second time, now to the drawn letter image.
                    image = transformation.apply(image).first

                    // Stored under the same key that fastGetTextImage and the fast path above
                    // read.
                    repo.storeToFastCache(task.ref, task.transformation, image)
                    image
                }
    }

    override fun fastGetTextImage(text: String, transformation: Transformation): Bitmap? {
        val task = Task(transformation = MultipleTransformation(listOf(transformation), text))
        return repo.fastGetImage(task.ref, task.transformation)
    }
}

/**
 * Builds the cache key for split images from both the outer and child transformations plus the
 * strategy description; fastGetSplitImage and storeSplitImage must both use it.
 */
private fun getTransformations(ref: SplitImageReference) = MultipleTransformation(listOf(ref.transformation, ref.childTransformation), ref.splitStrategy.description)
