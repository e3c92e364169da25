/*
 * Builds image Transformations from size, shape and blur settings, chaining several into a
 * MultipleTransformation, and holds scaleAndCrop, the bitmap math that SizeTransformation runs.
 * scaleAndCrop either fits the whole image inside the request or cuts a window with the request's
 * aspect ratio. It returns the bitmap with a flag saying whether a new one was created.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.renderscript.RenderScript

import drug.vokrug.IShapeProvider
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.Transformation

fun Transformation.Companion.createSizeShapeTransformation(
        reqWidth: Int,
        reqHeight: Int,
        shape: IShapeProvider.IShape,
        scaleCrop: ImageScaleCrop,
        forceScale: Boolean = false
): Transformation {
    // An original shape needs no shape step, so only the size step is returned.
    return if (shape.original) {
        createSizeTransformation(reqWidth, reqHeight, scaleCrop, forceScale)
    } else {
        MultipleTransformation(listOf(
                createSizeTransformation(reqWidth, reqHeight, scaleCrop, forceScale),
                createShapeTransformation(shape)
        ))
    }
}

fun Transformation.Companion.createSizeShapeBlurTransformation(
        reqWidth: Int,
        reqHeight: Int,
        blurRadius: Int,
        shape: IShapeProvider.IShape,
        scaleCrop: ImageScaleCrop,
        renderScript: RenderScript?
): Transformation {
    // forceScale is fixed to false here, so the size step can only shrink the image, never enlarge
    // it.
    return MultipleTransformation(listOf(
            createSizeTransformation(reqWidth, reqHeight, scaleCrop, false),
            createShapeTransformation(shape),
            createBlurTransformation(blurRadius, renderScript)
    ))
}

fun Transformation.Companion.createShapeBlurTransformation(
        blurRadius: Int,
        shape: IShapeProvider.IShape,
        renderScript: RenderScript?
): Transformation {
    return MultipleTransformation(listOf(
            createShapeTransformation(shape),
            createBlurTransformation(blurRadius, renderScript)
    ))
}

fun Transformation.Companion.createShapeTransformation(shape: IShapeProvider.IShape): Transformation {
    return ShapeTransformation(shape)
}

fun Transformation.Companion.createSizeTransformation(
        reqWidth: Int,
        reqHeight: Int,
        scaleCrop: ImageScaleCrop,
        forceScale: Boolean
): Transformation {
    return SizeTransformation(reqWidth, reqHeight, scaleCrop, forceScale)
}

fun Transformation.Companion.createBlurTransformation(
        radius: Int,
        renderScript: RenderScript? = null
): Transformation {
    return BlurTransformation(radius, renderScript)
}

fun scaleAndCrop(originalBitmap: Bitmap,
                 reqWidthInPixels: Double,
                 reqHeightInPixels: Double,
                 scaleCrop: ImageScaleCrop,
                 forceScale: Boolean): Pair<Bitmap, Boolean> {
    // Fit mode takes the smaller ratio so both sides stay within the request, e.g. 800x600 into
    // 400x400 gives scale 0.5 and a 400x300 bitmap.
    if (scaleCrop == ImageScaleCrop.KEEP_ASPECT_RATIO) {
        //Коэфициент скалирования
        var scale = Math.min(
                reqWidthInPixels / originalBitmap.width,
                reqHeightInPixels / originalBitmap.height)

        // Only shrinks unless forceScale is set; scale > 0 rejects zero or negative requests,
        // which get the original back.
        if ((scale < 1 || (forceScale && scale != 1.0)) && scale > 0) {
            return Bitmap.createScaledBitmap(originalBitmap,
                    (originalBitmap.width * scale).toInt(),
                    (originalBitmap.height * scale).toInt(),
                    true) to true
        }

        return originalBitmap to false
    } else {
        if (reqHeightInPixels <= 0 || reqWidthInPixels <= 0) {
            return originalBitmap to false
        }

        val width = originalBitmap.width
        val height = originalBitmap.height
        val widthScaleCoefficient = reqWidthInPixels / width
        val heightScaleCoefficient = reqHeightInPixels / height

        // Если требуемые ширина и высота совпадают с оригинальными
        if (widthScaleCoefficient == heightScaleCoefficient && widthScaleCoefficient == 1.0) {
            return originalBitmap to false
        }

        // Crop mode fills the request, so the larger ratio sets the scale; without forceScale it
        // is capped at 1. For example, 100x100 into 200x400 keeps scale 1 and yields a 50x100 crop
        // at native size.
        val scale = Math.max(widthScaleCoefficient, heightScaleCoefficient).let {
            if (it > 1 && !forceScale) 1.0 else it
        }

        // True when the source is relatively taller than the request: the full width is kept and
        // the height is cut to the request's aspect. Otherwise the full height is kept and the
        // width is cut, e.g. 800x600 into 200x200 crops 600x600 starting at x = 100.
        val width2Height = widthScaleCoefficient > heightScaleCoefficient
        val scaleWidth = reqWidthInPixels / reqHeightInPixels
        val scaleHeight = reqHeightInPixels / reqWidthInPixels

        val newWidth = width2Height.let { if (it) width.toDouble() else height * scaleWidth }.toInt()
        val newHeight = width2Height.let { if (it) width * scaleHeight else height.toDouble() }.toInt()

        var x = (width - newWidth) / 2
        var y: Int

        if (x < 0) {
            x = 0
        }

        when {
            // Only taller sources are cut vertically: CROP_BOTTOM keeps the lower part,
            // CROP_CENTER the middle, and any other case keeps the top.
            width2Height && scaleCrop == ImageScaleCrop.CROP_BOTTOM -> {
                y = height - newHeight
                if (y < 0) {
                    y = 0
                }
            }
            width2Height && scaleCrop == ImageScaleCrop.CROP_CENTER -> {
                y = (height - newHeight) / 2
                if (y < 0) {
                    y = 0
                }
            }
            else -> y = 0
        }

        // The matrix scales the cut window inside createBitmap with filtering, so a 600x600 window
        // at scale 1/3 comes out as 200x200.
        val matrix = Matrix()
        matrix.postScale(scale.toFloat(), scale.toFloat())
        return Bitmap.createBitmap(originalBitmap, x, y, newWidth, newHeight, matrix, true) to true
    }
}
