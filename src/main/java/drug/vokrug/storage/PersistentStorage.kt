/*
 * Maps a numeric id and a file extension to a file directly inside one fixed directory, so callers
 * can get the file to write a new item to, test whether an item is stored, or fetch it when
 * present. Every lookup goes through the same path builder.
 */
package drug.vokrug.storage

import drug.vokrug.server.data.loading.FileExtension
import java.io.File

class PersistentStorage(internalPath: String) {
    /**
     * A slash is appended so getFilePath can join the id straight on; a path that already ends in
     * a slash gets a second one.
     */
    private val internalPath: String = internalPath + "/"

    /**
     * Returns the target file without checking or creating it.
     */
    fun getFileForNewItem(id: Long, fileExtension: FileExtension) = getFile(id, fileExtension)

    fun contains(id: Long, fileExtension: FileExtension): Boolean {
        return getFile(id, fileExtension).exists() || getFile(id, fileExtension).exists()
    }

    fun getExistingFile(id: Long, fileExtension: FileExtension): File? {
        val documentFile = getFile(id, fileExtension)
        if (documentFile.exists()) {
            return documentFile
        }
        val webpFile = getFile(id, fileExtension)
        return if (webpFile.exists()) webpFile else null
    }

    fun getFolder(childDirName: String): File? {
        val folder = File(internalPath)
        if (folder.exists()) {
            // Returns the storage root only if it exists and its path contains childDirName
            // anywhere as a substring; no child directory is created or looked up.
            if (folder.path.contains(childDirName)) {
                return folder
            }
        }
        return null
    }

    private fun getFile(id: Long, fileExtension: FileExtension) = File(getFilePath(id, fileExtension))

    /**
     * For a directory "store" and id 42 this gives "store/42" followed by the extension's value.
     */
    private fun getFilePath(id: Long, fileExtension: FileExtension): String = internalPath + id + fileExtension.value
}
