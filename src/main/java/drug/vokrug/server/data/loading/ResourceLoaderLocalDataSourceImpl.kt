/*
 * Local data source that hands every call to a single TmpStorage rooted in a "tmp" folder under
 * the app's cache directory. File ids are passed straight through, so ids used for storing chunks
 * must match those later used to move, delete or locate the file.
 */
package drug.vokrug.server.data.loading

import android.content.Context

import drug.vokrug.storage.TmpStorage

import java.io.File

import javax.inject.Inject

class ResourceLoaderLocalDataSourceImpl @Inject constructor (
    private val context: Context
) : IResourceLoaderLocalDataSource {

    /**
     * The folder is created once, when the instance is built. The result of mkdirs is ignored, so
     * a folder that already exists is fine.
     */
    private val tmpStorage = TmpStorage(File(context.cacheDir, "tmp").apply { mkdirs() }.path)

    override fun storeFileChunkToTempStorage(fileId: Long, bytes: ByteArray) {
        tmpStorage.storeFileChunk(fileId, bytes)
    }

    override fun deleteTmpFile(fileId: Long) {
        tmpStorage.deleteTmpFile(fileId)
    }

    override fun cleanTmpFolder(path: File) {
        tmpStorage.cleanTmpFolder(path)
    }

    override fun moveTempFileTo(fileId: Long, destination: File) {
        tmpStorage.moveTmpTo(fileId, destination)
    }

    override fun getTempFilePath(fileId: Long): String {
        return tmpStorage.getTmpFile(fileId).path
    }
}
