/*
 * Declares compressing an input image stream into an output file at a given quality, width, height
 * and destination kind, with a Boolean result.
 */
package drug.vokrug.imageloader

import java.io.File
import java.io.InputStream

interface IImageCompressUseCases {

    fun compressBitmap(destinationType: DestinationType, inputStream: InputStream, outputFile: File,
                       quality: Int, width: Int, height: Int): Boolean

    enum class DestinationType {
        MESSAGING,
        PROFILE,
        EVENTS
    }
}
