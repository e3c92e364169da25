package drug.vokrug

import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

/**
 * MD5 digests as 32 lowercase hex digits.
 */
object MD5Utils {

    @JvmStatic
    fun hash(value: String): String = toHex(MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8)))

    /**
     * Reads the stream to its end without closing it; a read error gives null.
     */
    @JvmStatic
    fun hash(stream: InputStream): String? {
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(8192)
        return try {
            var read = stream.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = stream.read(buffer)
            }
            toHex(digest.digest())
        } catch (e: IOException) {
            null
        }
    }

    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
