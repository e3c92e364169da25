/*
 * Contract for cleaning a folder and for fetching a file by id as a stream of FileInfo progress
 * updates.
 */
package drug.vokrug.server.data.loading

import drug.vokrug.storage.PersistentStorage

import io.reactivex.Flowable

import java.io.File

interface IResourceLoaderRepository {
    fun cleanFolder(path: File)
    fun getFile(id: Long, persistentStorage: PersistentStorage, resType: String, fileExtension: FileExtension): Flowable<FileInfo>
}
