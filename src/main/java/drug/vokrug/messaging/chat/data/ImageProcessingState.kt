/*
 * Holds one processing step: an optional thumbnail, the image size, and an optional stream of the
 * final bytes.
 */
package drug.vokrug.messaging.chat.data

import android.graphics.Bitmap

import java.io.InputStream

data class ImageProcessingState(val thumbnail: Bitmap?,
                                val width: Int,
                                val height: Int,
                                val processedStream: InputStream?)
