/*
 * Stateless image helpers for photo capture and display: they create and delete MediaStore rows
 * for temporary photo or video targets, compute sample sizes for downscaled decoding, look up
 * orientation from MediaStore or EXIF, and rotate or blur bitmaps. Most failures go to
 * CrashCollector and come back as a neutral result instead of being thrown: null, 0f or default
 * options. rotateBitmapByExif(context, uri) reads EXIF and decodes the bitmap in two separate
 * passes over the Uri. It then hands both results to the private overload, which builds the
 * correcting matrix.
 */
package drug.vokrug.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.graphics.drawable.DrawableCompat
import androidx.exifinterface.media.ExifInterface
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import drug.vokrug.utils.IOUtils
import drug.vokrug.crash.CrashCollector
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

object ImageUtils {

    fun getPhotoUri(context: Context): Uri? =
            getMediaUri(context, "tmp.dgvg.jpg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    fun getVideoUri(context: Context): Uri? =
            getMediaUri(context, "tmp.dgvg.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    /**
     * Deletes the rows matched by the given Uri. Errors are logged and swallowed, so the caller
     * gets no signal that the delete failed.
     */
    fun clearPhotoUri(context: Context, externalContentUri: Uri) {
        Result.runCatching { context.getContentResolver().delete(externalContentUri, null, null) }
                .onFailure(CrashCollector::logException)
    }

    /**
     * Inserts a MediaStore row with the given title into the given collection and returns the new
     * content Uri. If insert returns null, the result is null; if it throws, the error is logged
     * and the result is also null.
     */
    private fun getMediaUri(context: Context, title: String, contentUri: Uri): Uri? =
            Result.runCatching {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, title)
                context.contentResolver.insert(contentUri, values)
            }
            .fold(
                    onSuccess = { it },
                    onFailure = {
                        CrashCollector.logException(it)
                        null
                    }
            )


    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        DrawableCompat.setTint(drawable.mutate(), color)
    }

    /**
     * First decodes only the bounds from the stream, consuming it. It then doubles inSampleSize
     * while both half-dimensions divided by it still exceed the request; note that height is
     * passed before width. Example: a 4000x3000 image with 1000x1000 requested has halves 2000 and
     * 1500. At 1 both exceed 1000, so the size becomes 2; at 2 the half-height is 1000, not above
     * 1000, so 2 is kept and decoding yields 2000x1500. inJustDecodeBounds is reset so the options
     * are ready for a real decode.
     */
    @JvmStatic
    fun calculateSampleSize(inputStream: InputStream?, reqHeight: Int, reqWidth: Int): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)

        val rawHeight = options.outHeight
        val rawWidth = options.outWidth
        var inSampleSize = 1
        if (rawHeight > reqHeight || rawWidth > reqWidth) {
            val halfHeight = rawHeight / 2
            val halfWidth = rawWidth / 2
            while (halfHeight / inSampleSize > reqHeight &&
                    halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        return options
    }

    /**
     * Opens the file only for the bounds pass and closes it in every case. A missing file is
     * logged, and plain default options are returned, which decode at full size.
     */
    @JvmStatic
    fun calculateSampleSize(file: File?, reqHeight: Int, reqWidth: Int) : BitmapFactory.Options {
        var optionsResult: BitmapFactory.Options? = null
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
            optionsResult = calculateSampleSize(inputStream, reqHeight, reqWidth)
        } catch (e: FileNotFoundException) {
            CrashCollector.logException(e)
        } finally {
            IOUtils.closeQuietly(inputStream)
        }

        return optionsResult ?: BitmapFactory.Options()
    }

    /**
     * Prefers the MediaStore ORIENTATION column. Only when that gives 0, whether from no row or a
     * stored 0, does it open the Uri and read the EXIF tag. Only the three pure rotations map to
     * an angle; flips give 0f. Any Throwable in the EXIF path, including a null stream, is logged
     * as an IOException and leaves 0f.
     */
    fun getRotateAngle(context: Context, photoUri: Uri?) : Float {
        if (photoUri == null) return 0f

        var result = 0f
        val strings = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
        context.contentResolver.query(photoUri, strings, null, null, null)?.use {
            if (it.moveToFirst()) {
                result = it.getInt(0).toFloat()
            }
        }

        if (result != 0f) return result

        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(photoUri)
            val exifInterface = ExifInterface(inputStream!!)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> result = 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> result = 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> result = 270f
            }
        } catch (t: Throwable) {
            Log.i("EXIF_TEST", "Cannot get orientation")
            CrashCollector.logException(IOException("Cannot get orientation. Caused by ${t.message}"))
        } finally {
            IOUtils.closeQuietly(inputStream)
        }

        return result
    }

    /**
     * Reads only the file's EXIF tag, defaulting to undefined, so a missing tag or a flip
     * orientation gives 0f. An IOException is logged and also gives 0f. imageFile must not be
     * null.
     */
    fun getRotateAngle(imageFile: File?) : Float {
        val result = try {
            val exifInterface = ExifInterface(imageFile!!)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: IOException) {
            CrashCollector.logException(IOException("Cannot get orientation. Caused by ${e.message}"))
            0f
        }
        return result
    }

    /**
     * Returns a new filtered bitmap that Bitmap.createBitmap fits to the rotated bounds; for
     * example, a 100x50 bitmap turned 90 becomes 50x100. angle must not be null, and the source is
     * not recycled.
     */
    @Throws(OutOfMemoryError::class)
    fun rotate(sourceBitmap: Bitmap, angle: Float?): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle!!)
        return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
    }

    /**
     * Blurs with a fixed radius of 5 through ScriptIntrinsicBlur into a new bitmap of the same
     * size and config. Each call creates a fresh RenderScript context and destroys it afterwards.
     */
    fun blurRenderScript(context: Context?, bitmap: Bitmap): Bitmap {
        val radius = 5f
        val input = bitmap
        val output = Bitmap.createBitmap(input.width, input.height, input.config)
        val renderScript = RenderScript.create(context)
        val intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val tmpIn = Allocation.createFromBitmap(renderScript, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_GRAPHICS_TEXTURE)
        val tmpOut = Allocation.createFromBitmap(renderScript, output)
        intrinsicBlur.setRadius(radius)
        intrinsicBlur.setInput(tmpIn)
        intrinsicBlur.forEach(tmpOut)
        tmpOut.copyTo(output)
        renderScript.destroy()

        // The input bitmap is recycled here, so callers must use only the returned bitmap
        // afterwards.
        bitmap.recycle()
        return output
    }

    /**
     * EXIF comes from a stream opened and closed here, separate from the stream that
     * MediaStore.Images.Media.getBitmap opens to decode. If EXIF cannot be read, the decoded
     * bitmap is returned unrotated. A failure while decoding gives null.
     */
    fun rotateBitmapByExif(context: Context, uri: Uri): Bitmap? {
        val contentResolver = context.contentResolver
        var exif: ExifInterface? = null
        try {
            val inputStream = contentResolver.openInputStream(uri)
            exif = if (inputStream != null) {
                inputStream.use { ExifInterface(it) }
            } else {
                null
            }
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }

        var bitmap: Bitmap? = null
        try {
            val reference = WeakReference(MediaStore.Images.Media.getBitmap(contentResolver, uri))
            bitmap = if (exif != null)
                rotateBitmapByExif(reference, exif)
            else
                reference.get()
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
        return bitmap
    }

    /**
     * Maps each EXIF orientation to the matrix that undoes it. Pure rotations only rotate, and
     * FLIP_HORIZONTAL mirrors x. The other flip cases rotate and then mirror x; for example,
     * FLIP_VERTICAL is a 180 turn plus an x mirror, which equals a y mirror. NORMAL and unknown
     * values keep the identity matrix.
     */
    private fun rotateBitmapByExif(src: WeakReference<Bitmap>, exif: ExifInterface): Bitmap? {
        val matrix = Matrix()
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            // -90 turns the same way as 270.
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            else -> {}
        }
        // If the weak reference has been cleared, the result is null.
        val bmRotated = src.get()?.let {
            Bitmap.createBitmap(it, 0, 0, src.get()?.width?:0, src.get()?.height?:0, matrix, true)
        }
        return bmRotated
    }
}
