/*
 * Keeps partly received data as one ".part" file per id in a single temp directory. storeFileChunk
 * appends chunks to that file, and moveTmpTo then appends the collected bytes to a destination
 * file. The part file is removed only after a successful copy. Each method reaches the part file
 * through getTmpFile, which creates the directory on demand. The delete helpers return false
 * instead of throwing when the target is missing.
 */
package drug.vokrug.storage

import drug.vokrug.utils.IOUtils
import drug.vokrug.crash.CrashCollector
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class TmpStorage(tmpFilesPath: String) {

    private val tmpFilesPath = "$tmpFilesPath/"

    fun getTmpFile(id: Long): File {
        val tmpDir = File(tmpFilesPath)
        if (!tmpDir.exists()) {
            tmpDir.mkdirs()
        }
        // For path "tmp" and id 42 this yields tmp/42.part; the file itself is not created here.
        return File(tmpFilesPath, "$id.part")
    }

    @Throws(IOException::class)
    fun storeFileChunk(id: Long, data: ByteArray) {
        val tmpFile = getTmpFile(id)
        val stream: FileOutputStream
        try {
            // Opened in append mode, so chunks for the same id are joined in the order the calls
            // arrive.
            stream = FileOutputStream(tmpFile, true)
        } catch (e: Exception) {
            IOUtils.closeQuietly(null as OutputStream?)
            CrashCollector.logException(e)
            throw e
        }

        try {
            stream.write(data)
        } catch (e: Exception) {
            IOUtils.closeQuietly(stream)
            CrashCollector.logException(e)
            throw e
        } finally {
            // Runs after both a successful and a failed write.
            stream.flush()
            stream.close()
        }
    }

    @Throws(IOException::class)
    fun moveTmpTo(id: Long, to: File): Boolean {
        val tmpFile = getTmpFile(id)
        var fileInputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null
        var copied = false
        try {
            fileInputStream = FileInputStream(tmpFile)
            // Append mode: if the destination already has content, the temp bytes are written
            // after it rather than replacing it.
            fileOutputStream = FileOutputStream(to, true)
            IOUtils.copy(fileInputStream, fileOutputStream)
            fileOutputStream.flush()
            copied = true
        } catch (e: Exception) {
            // Failures are logged and swallowed. The caller sees them only as a false return, and
            // the part file is kept.
            CrashCollector.logException(e)
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close()
            }
            if (fileOutputStream != null) {
                fileOutputStream.close()
            }
            // The temp file is deleted only when the copy succeeded.
            if (copied) {
                cleanTmpFolder(tmpFile)
            }
        }
        return copied
    }

    /**
     * Returns false when the part file does not exist, because deleteRecursive signals that with
     * FileNotFoundException.
     */
    fun deleteTmpFile(id: Long) = try {
        deleteRecursive(getTmpFile(id))
    } catch (e: FileNotFoundException) {
        false
    }

    fun cleanTmpFolder(path: File) = try {
        deleteRecursive(path)
    } catch (e: FileNotFoundException) {
        false
    }

    @Throws(FileNotFoundException::class)
    private fun deleteRecursive(path: File): Boolean {
        // A missing path throws rather than returning false, so the public wrappers can turn it
        // into false.
        if (!path.exists()) throw FileNotFoundException(path.absolutePath)
        var ok = true
        if (path.isDirectory) {
            // stops deleting children after the first failure
            for (child in path.listFiles()) {
                ok = ok && deleteRecursive(child)
            }
        }
        // A directory is deleted only if all of its children were deleted first.
        return ok && path.delete()
    }

}
