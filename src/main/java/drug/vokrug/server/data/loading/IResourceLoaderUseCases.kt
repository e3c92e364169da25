/*
 * Contract for fetching resources as FileInfo progress streams. Resources can be fetched by type,
 * child directory and extension, or through shortcuts for video, TTS, animated gifts and story
 * images, and temp folders are cleaned per ResourceType.
 */
package drug.vokrug.server.data.loading

import io.reactivex.Flowable

interface IResourceLoaderUseCases {
    fun cleanTmpFolder(type: ResourceType)
    fun getFile(id: Long, resType: String, childDirName: String, fileExtension: FileExtension): Flowable<FileInfo>
    fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Flowable<FileInfo>
    fun getTts(id: Long): Flowable<FileInfo>
    fun getAnimatedGift(id: Long): Flowable<FileInfo>
    fun getStoriesImage(id: Long): Flowable<FileInfo>
}
