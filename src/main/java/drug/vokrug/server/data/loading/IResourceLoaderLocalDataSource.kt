/*
 * Temp-file storage keyed by file id: chunks are stored per id, and the file can then be moved,
 * deleted, or located by path.
 */
package drug.vokrug.server.data.loading

import java.io.File

interface IResourceLoaderLocalDataSource {
    fun storeFileChunkToTempStorage(fileId: Long, bytes: ByteArray)
    fun deleteTmpFile(fileId: Long)
    fun cleanTmpFolder(path: File)
    fun moveTempFileTo(fileId: Long, destination: File)
    fun getTempFilePath(fileId: Long): String
}
