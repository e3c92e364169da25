/*
 * compressBitmap decodes the stream, picks one scale factor for both sides, and writes the result
 * as JPEG to outputFile. It returns false when the stream cannot be decoded; otherwise it returns
 * what Bitmap.compress reports.
 */
package drug.vokrug.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.IImageCompressUseCases
import javax.inject.Inject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Scales a picture down to fit width x height (never up) and writes it as JPEG of the given
 * quality.
 */
class ImageCompressUseCasesImpl @Inject constructor(
    private val context: Context,
    private val configUseCases: IConfigUseCases
) : IImageCompressUseCases {

    override fun compressBitmap(destinationType: IImageCompressUseCases.DestinationType, inputStream: InputStream,
                                outputFile: File, quality: Int, width: Int, height: Int): Boolean {
        // The stream is closed after decoding. An undecodable stream returns false before the
        // output file is opened.
        val source = inputStream.use { BitmapFactory.decodeStream(it) } ?: return false
        // Example: 1440x960 into a 720x720 box gives min(1, 0.5, 0.75) = 0.5, so 720x480. A
        // 600x400 picture gives 1 and keeps its size.
        val scale = minOf(1f, width.toFloat() / source.width, height.toFloat() / source.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(source, maxOf(1, (source.width * scale).toInt()), maxOf(1, (source.height * scale).toInt()), true)
        } else source
        // Quality is clamped to 0..100. FileOutputStream creates the file or truncates an existing
        // one.
        return FileOutputStream(outputFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), it) }
    }
}
