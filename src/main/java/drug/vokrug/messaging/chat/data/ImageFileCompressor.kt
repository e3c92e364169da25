/*
 * Copies an image stream into a temporary file and returns a Flowable that reports processing
 * progress as ImageProcessingState values. Subscribers get a state holding only the sampled size,
 * then one adding a rotated thumbnail, then one adding a stream to the compressed file, or to the
 * original when compression reports failure. Both temporary files are deleted when the Flowable
 * ends or is cancelled. An image whose size cannot be read gives an error Flowable at once.
 */
package drug.vokrug.messaging.chat.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import drug.vokrug.utils.IOUtils
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.ImageUtils
import drug.vokrug.imageloader.IImageCompressUseCases

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun compressImage(context: Context,
                  stream: InputStream,
                  cacheDir: File,
                  quality: Int,
                  requiredWidth: Int,
                  requiredHeight: Int,
                  thumbnailWidth: Int,
                  thumbnailHeight: Int,
                  compressImagesUseCases: IImageCompressUseCases,
                  memoryManager: IMemoryManager
): Flowable<ImageProcessingState> {
    val originFile = File.createTempFile("original", ".jpg", cacheDir)
    // toFile closes the caller's stream once copying finishes.
    stream.toFile(originFile)
    val processedFile = File(cacheDir, "processed_" + originFile.name)
    // Height and width are passed in this order. The returned options hold both the full image
    // size and the chosen sample size.
    val options = ImageUtils.calculateSampleSize(originFile, requiredHeight, requiredWidth)
    return if (options.outHeight > 0 && options.outWidth > 0) {
        // The reported size is the full size divided by the sample size. For example, 4000x3000
        // with inSampleSize 2 gives 2000x1500.
        val width = options.outWidth / options.inSampleSize
        val height = options.outHeight / options.inSampleSize
        Flowable.create<ImageProcessingState>({ subscriber ->
            if (!originFile.exists()) {
                subscriber.onError(FileNotFoundException(originFile.path))
                return@create
            }
            // The thumbnail may be null if decoding fails or memory runs out. The state is emitted
            // anyway, so subscribers must allow a missing bitmap.
            val bitmap = internalCreateThumbnail(originFile, thumbnailWidth, thumbnailHeight, memoryManager, ImageUtils.getRotateAngle(context, Uri.fromFile(originFile)))
            subscriber.onNext(ImageProcessingState(bitmap, width, height, null))
            try {
                val inputStream: InputStream?
                if (compressFile(FileInputStream(originFile), processedFile, quality, requiredWidth, requiredHeight, compressImagesUseCases)) {
                    inputStream = FileInputStream(processedFile)
                    subscriber.onNext(ImageProcessingState(bitmap, width, height, inputStream))
                } else {
                    // compression did not succeed, the original file is handed out instead
                    inputStream = FileInputStream(originFile)
                    subscriber.onNext(ImageProcessingState(bitmap, width, height, inputStream))
                }
                subscriber.onComplete()
            } catch (e: Throwable) {
                // Errors after the subscriber has cancelled are dropped instead of being
                // signalled.
                if (subscriber.isCancelled) {
                    return@create
                }
                subscriber.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
            .startWith(ImageProcessingState(null, width, height, null))
            .doFinally {
                if (processedFile.exists()) {
                    processedFile.delete()
                }
                if (originFile.exists()) {
                    originFile.delete()
                }
            }
    } else {
        // No Flowable will clean up this file, so it is deleted here.
        originFile.delete()
        Flowable.error(IllegalArgumentException("corrupted stream"))
    }
}

private fun compressFile(input: InputStream, output: File, originalQuality: Int, originalWidth: Int, originalHeight: Int, compressImagesUseCases: IImageCompressUseCases) =
        compressImagesUseCases.compressBitmap(IImageCompressUseCases.DestinationType.MESSAGING, input, output, originalQuality, originalWidth, originalHeight)

/**
 * Returns null when the options are null or the file is missing. If rotation runs out of memory,
 * the unrotated bitmap is returned.
 */
private fun decodeBitmap(file: File, options: BitmapFactory.Options?, rotateAngle: Float): Bitmap? {
    var bitmap: Bitmap? = null
    if (options != null) {
        try {
            val steamBuffer: InputStream = FileInputStream(file)
            try {
                bitmap = BitmapFactory.decodeStream(steamBuffer, null, options)
                if (bitmap != null) {
                    try {
                        bitmap = ImageUtils.rotate(bitmap, rotateAngle)
                    } catch (e: OutOfMemoryError) {
                    }
                }
            } finally {
                IOUtils.closeQuietly(steamBuffer)
            }
            return bitmap
        } catch (e: FileNotFoundException) {
            return null
        }
    }
    return null
}

@Throws(IOException::class)
fun InputStream.toFile(file: File) {
    use { input ->
        file.outputStream().use { output ->
            input.copyTo(output)
        }
    }
}

/**
 * Samples the file down toward the thumbnail size before decoding. If decoding runs out of memory,
 * caches are trimmed and null is returned instead of rethrowing.
 */
private fun internalCreateThumbnail(file: File, miniatureWidth: Int, miniatureHeight: Int, memoryManager: IMemoryManager, rotateAngle: Float): Bitmap? {
    val options = ImageUtils.calculateSampleSize(file, miniatureHeight, miniatureWidth)
    return try {
        decodeBitmap(file, options, rotateAngle)
    } catch (e: OutOfMemoryError) {
        memoryManager.trimCaches()
        null
    }
}
