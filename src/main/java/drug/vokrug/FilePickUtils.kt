/*
 * Reads picked files from content or http(s) URIs. getStream opens the source, getSizeAndHash
 * reads it whole to measure and hash it, and readWithExifRespect decodes a downscaled image and
 * then rotates or mirrors it according to its EXIF orientation. Each read opens a fresh stream and
 * closes it quietly. Most failures are logged to CrashCollector and turned into null results.
 */
package drug.vokrug

import drug.vokrug.utils.IOUtils
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.ImageUtils
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Objects

object FilePickUtils {
    @JvmStatic
    fun getSizeAndHash(uri: Uri, context: Context): Pair<Long?, String?> {
        // The stream is opened outside the try, so a failure to open reaches the caller instead of
        // yielding a pair of nulls.
        val inStream = getStream(uri, context)
        var size: Long? = null
        var hash: String? = null
        try {
            // The whole content is held in memory; on any failure while reading or hashing, both
            // size and hash stay null.
            val buff = inStream.readBytes()
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(buff)
            hash = Base64.encodeToString(digest.digest(), Base64.DEFAULT)
            size = buff.size.toLong()
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
        } finally {
            IOUtils.closeQuietly(inStream)
        }
        return Pair(size, hash)
    }

    @JvmStatic
    fun getStream(uri: Uri, context: Context): InputStream {
        // http and https go through HttpURLConnection. Every other scheme goes through the
        // ContentResolver, where a null stream becomes a NullPointerException.
        return when (uri.scheme) {
            "http", "https" -> (URL(uri.toString()).openConnection() as HttpURLConnection).let { connection ->
                try {
                    connection.inputStream
                } catch (e: IOException) {
                    // Releases the connection before rethrowing, because the caller never receives
                    // the connection when its stream cannot be opened.
                    connection.disconnect()
                    throw e
                }
            }
            else -> Objects.requireNonNull(context.contentResolver.openInputStream(uri))
        }
    }

    @JvmStatic
    fun getStream(intent: Intent, context: Context) = getStream(intent.data!!, context)

    /**
     * Read image file with image orientation respect
     * @param uri input
     * @param desiredWidth desired width
     * @param desiredHeight desired height
     * @return Bitmap
     */
    @JvmStatic
    fun readWithExifRespect(uri: Uri, desiredWidth: Int, desiredHeight: Int, context: Context): Bitmap? {
        // The source is opened three times because sizing, decoding and EXIF reading each consume
        // a stream from its start. A failure to open here or before the decode propagates to the
        // caller.
        var inStream: InputStream = getStream(uri, context)
        val options = try {
            val options = ImageUtils.calculateSampleSize(inStream, desiredHeight, desiredWidth)
            options
        } catch (throwable: Exception) {
            CrashCollector.logException(throwable)
            return null
        } finally {
            IOUtils.closeQuietly(inStream)
        }
        inStream = getStream(uri, context)
        val bitmap = try {
            BitmapFactory.decodeStream(inStream, null, options)
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
            return null
        } finally {
            IOUtils.closeQuietly(inStream)
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) return null
        val orientation = try {
            // This open is inside the try, so unlike the earlier two, a failure here is logged and
            // yields null.
            inStream = getStream(uri, context)
            val exif = ExifInterface(inStream)
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (throwable: Exception) {
            CrashCollector.logException(throwable)
            return null
        } finally {
            IOUtils.closeQuietly(inStream)
        }

        // Applies the orientation matrix to the decoded bitmap without filtering;
        // ORIENTATION_NORMAL and unknown codes leave the matrix as identity.
        val matrix = fromOrientation(orientation)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * Maps an EXIF orientation code to the transform that shows the image upright. For a single
     * step, pre and post calls give the same result on a fresh matrix.
     */
    private fun fromOrientation(exifOrientation: Int): Matrix {
        val matrix = Matrix()
        when (exifOrientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
            // Calling preRotate and then preScale places the mirror nearest the points, so each
            // pixel is mirrored horizontally first and rotated afterwards.
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.preRotate(-90f)
                matrix.preScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.preRotate(90f)
                matrix.preScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        return matrix
    }
}
