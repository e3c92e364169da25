/*
 * Adapts the IImageLoader interface onto ImageUseCases. Each public method turns its size, shape,
 * crop mode and blur radius into a Transformation, and turns its id and type into an
 * ImageReference, before asking the use cases for the image. Streaming calls return a Flowable or
 * Maybe of a bitmap paired with a flag telling whether it came from the fast cache. The
 * FromFastCache variants answer synchronously and return null on a miss. Blur variants fetch a
 * RenderScript from the provider on every call rather than holding one.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import android.net.Uri

import drug.vokrug.IShapeProvider.IShape
import drug.vokrug.handleThrowable
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.SplitImageReference
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.renderscript.IRenderScriptProvider
import drug.vokrug.uikit.widget.shape.ChatSplitImageStrategyImpl

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

class ImageLoader @Inject constructor(
        imageUseCases: ImageUseCases,
        renderScriptProvider: IRenderScriptProvider
) : IImageLoader {

    private val imageUseCases: ImageUseCases = imageUseCases
    private val renderScriptProvider: IRenderScriptProvider = renderScriptProvider

    /**
     * Registers this object as the static IImageLoader.instance on construction, so a later-built
     * loader replaces an earlier one as the shared instance.
     */
    init {
        IImageLoader.instance = this
    }

    override fun <S : IShape> getImage(
            type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop,
            forceScale: Boolean
    ): Flowable<Pair<Bitmap, Boolean>> = getImage(
            type,
            id,
            Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop, forceScale)
    )

    /**
     * Builds the transformation without a forceScale argument, so it relies on the factory's
     * default rather than a caller's choice.
     */
    override fun <S : IShape> getImageFromFastCache(
            type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop
    ): Bitmap? {
        val transformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop)
        return imageUseCases.fastGetImage(ImageReference(id, type), transformation)
    }

    override fun <S : IShape> getImageFromFastCache(
            type: String, id: Long, nick: String, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop
    ): Bitmap? {
        val transformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop)
        // An id of 0, or one the use cases report as dead, falls back to the image built from
        // nick. For example, id 0 with nick "ann" never touches the reference cache.
        return if (id != 0L && !imageUseCases.isIdDead(id)) {
            imageUseCases.fastGetImage(ImageReference(id, type), transformation)
        } else {
            imageUseCases.fastGetTextImage(nick, transformation)
        }
    }

    /**
     * Same flow as the sized getImage, but the transformation also carries the blur radius and the
     * current RenderScript.
     */
    override fun <S : IShape> getBlurImage(
            type: String, id: Long, reqWidth: Int, reqHeight: Int, blurRadius: Int, shape: S,
            scaleCrop: ImageScaleCrop
    ): Flowable<Pair<Bitmap, Boolean>> = getImage(
            type,
            id,
            Transformation.createSizeShapeBlurTransformation(reqWidth, reqHeight, blurRadius, shape,
                    scaleCrop, renderScriptProvider.getRenderScript())
    )


    /**
     * Blurs at the source size: only shape and blur radius go into the transformation.
     */
    override fun <S : IShape> getBlurImage(
            type: String,
            id: Long,
            blurRadius: Int,
            shape: S
    ): Flowable<Pair<Bitmap, Boolean>> {
        return getImage(
                type,
                id,
                Transformation.createShapeBlurTransformation(blurRadius, shape, renderScriptProvider.getRenderScript())
        )
    }

    override fun <S : IShape> getImage(
            type: String,
            id: Long,
            nick: String,
            reqWidth: Int,
            reqHeight: Int,
            shape: S,
            scaleCrop: ImageScaleCrop,
            forceScale: Boolean
    ): Flowable<Pair<Bitmap, Boolean>> {
        // Passes the caller's transformation plus a second one that is identical except that
        // forceScale is always true. The filter drops states that carry no bitmap, which is why
        // the !! in map cannot fail.
        return imageUseCases.getImage(
                ImageReference(id, type),
                nick,
                Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop, forceScale),
                Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop, true),
                false
        ).filter { imageState: ImageState -> imageState.image != null }
                .map { imageState: ImageState -> Pair(imageState.image!!, imageState.fromFastCache) }
    }

    override fun <S : IShape> getImage(
            type: String,
            id: Long,
            shape: S
    ): Flowable<Pair<Bitmap, Boolean>> {
        return getImage(type, id, Transformation.createShapeTransformation(shape))
    }

    override fun <S : IShape> getImageFromFastCache(type: String, id: Long, shape: S): Bitmap? {
        return imageUseCases.fastGetImage(ImageReference(id, type), Transformation.createShapeTransformation(shape))
    }

    override fun <S : IShape> getSplitImage(
            type: String,
            ids: List<Pair<Long, String>>,
            reqWidth: Int,
            reqHeight: Int,
            shape: S,
            childShape: S,
            scaleCrop: ImageScaleCrop
    ): Maybe<Pair<Bitmap, Boolean>> {
        // The child transformation here sets forceScale to true, while getSplitImageFromFastCache
        // leaves the child at the factory default. The two calls therefore build references that
        // differ in that field. A new ChatSplitImageStrategyImpl is created on each call.
        return imageUseCases.getFinalSplitImage(
                SplitImageReference(
                        MultipleImagesReference(ids, type),
                        Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop),
                        Transformation.createSizeShapeTransformation(reqWidth, reqHeight, childShape, scaleCrop, true),
                        ChatSplitImageStrategyImpl()
                )
        ).map { state -> Pair(state.image, state.fromFastCache) }
    }

    override fun <S : IShape> getSplitImageFromFastCache(
            type: String,
            ids: List<Pair<Long, String>>,
            reqWidth: Int,
            reqHeight: Int,
            shape: S,
            childShape: S,
            scaleCrop: ImageScaleCrop
    ): Bitmap? {
        // Synchronous counterpart of getSplitImage; it returns null when the fast cache holds no
        // composed image.
        return imageUseCases.fastGetSplitImage(
                SplitImageReference(
                        MultipleImagesReference(ids, type),
                        Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop),
                        Transformation.createSizeShapeTransformation(reqWidth, reqHeight, childShape, scaleCrop),
                        ChatSplitImageStrategyImpl()
                )
        )
    }

    override fun <S : IShape> getImageWithUri(
            type: String,
            id: Long,
            shape: S
    ): Maybe<Pair<Bitmap, Uri>> {
        val transformation = Transformation.createShapeTransformation(shape)
        val imageReference = ImageReference(id, type)

        // Only the first COMPLETE state is taken, so partial states are skipped. The Maybe
        // completes empty if the stream ends without one. The uri is looked up with the same
        // reference and transformation that produced the bitmap.
        return imageUseCases.getImage(imageReference, transformation, false)
                .filter { it.state == ImageState.State.COMPLETE }
                .firstElement()
                .map { Pair(it.image!!, imageUseCases.getImageUri(imageReference, transformation)) }
    }

    override fun <S : IShape> preLoadImage(
            type: String,
            id: Long,
            shape: S
    ) {
        // Starts a load only on a fast-cache miss. Results are discarded, and errors go to
        // handleThrowable. The returned Disposable is not kept, so the load cannot be cancelled
        // from here.
        if (getImageFromFastCache(type, id, shape) == null) {
            getImage(type, id, shape)
                    .subscribe({}, { handleThrowable(it) })
        }
    }

    /**
     * Shared by every non-nick getImage and blur variant. It drops states without a bitmap, so
     * each emission carries a non-null image with its fast-cache flag.
     */
    private fun getImage(
            type: String,
            id: Long,
            transformation: Transformation
    ): Flowable<Pair<Bitmap, Boolean>> {
        return imageUseCases.getImage(ImageReference(id, type), transformation, false)
                .filter { imageState: ImageState -> imageState.image != null }
                .map { state -> Pair(state.image!!, state.fromFastCache) }
    }
}
