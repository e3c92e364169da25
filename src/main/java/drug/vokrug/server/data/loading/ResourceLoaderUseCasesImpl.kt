/*
 * Fetches server-hosted resources (text-to-speech audio, message videos, story images and animated
 * gift animations) into per-type folders under the app cache, picking a resource type variant by
 * screen density. Every fetch builds a storage folder and hands the id, type and extension to the
 * repository, which emits FileInfo progress updates. Construction schedules a one-off cleanup of
 * old lottie and video files on a private single-thread executor, and destroy cancels that work
 * and shuts the executor down. Finished videos can also be copied to the public Movies folder,
 * through MediaStore on Android Q and later or by a direct file copy before that.
 */
package drug.vokrug.server.data.loading

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import androidx.annotation.RequiresApi

import drug.vokrug.ScreenDensity
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.storeToComposite
import drug.vokrug.system.IDeviceInfoUseCases

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ResourceLoaderUseCasesImpl @Inject constructor(
    private val repository: IResourceLoaderRepository,
    private val context: Context,
    private val deviceInfoUseCases: IDeviceInfoUseCases,
    private val configUseCases: IConfigUseCases,
    private val prefUseCases: IPrefsUseCases
) : IResourceLoaderUseCases, IDestroyable {

    companion object {
        private const val VIDEO_CHILD_DIR_NAME = "video"
        private const val TTS_CHILD_DIR_NAME = "tts"
        private const val IMAGE_CHILD_DIR_NAME = "image"
        private const val LOTTIE_ANIM_DIR_NAME = "lottie"
        private const val TTS_RES_TYPE = "tts3"
        private const val ANIMATED_GIFT_RES_TYPE = "gift4"

        private const val SAVE_PHOTO_MESSAGE_TO_GALLERY = "savePhotoMessageToGallery"
    }

    /**
     * Dedicated thread for cache cleanup, so file deletion runs off the caller's thread; released
     * in destroy.
     */
    private val singleThreadExecutor = Executors.newSingleThreadExecutor()
    private val singleThreadScheduler = Schedulers.from(singleThreadExecutor)
    private val compositeDisposable = CompositeDisposable()
    /**
     * Used as the subfolder name under Movies when exporting videos.
     */
    private val appName: CharSequence

    init {
        // Runs once per instance; errors go to handleThrowable, and the subscription is kept so
        // destroy can cancel it.
        Single.just(arrayOf(LOTTIE_ANIM_DIR_NAME, VIDEO_CHILD_DIR_NAME))
            .subscribeOn(singleThreadScheduler)
            .observeOn(singleThreadScheduler)
            .subscribe(
                { it.forEach { dir -> cleanCache(dir) } },
                ::handleThrowable
            ).storeToComposite(compositeDisposable)
        // A labelRes of zero means the label is a plain string rather than a resource, so
        // nonLocalizedLabel is read instead.
        appName = if (context.applicationInfo.labelRes == 0)
            context.applicationInfo.nonLocalizedLabel!!
        else
            context.getString(context.applicationInfo.labelRes)
    }

    override fun getTts(id: Long): Flowable<FileInfo> =
        getFile(id, TTS_RES_TYPE, TTS_CHILD_DIR_NAME, FileExtension.TTS)

    @SuppressLint("NewApi")
    override fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Flowable<FileInfo> {
        // The density check reduces to "above medium": 160 dpi or below gives MDPI, 161–240 gives
        // HDPI, and above 240 gives XHDPI (for example 320 dpi gives "messageVideo4").
        val densityDpi = context.resources.displayMetrics.densityDpi
        return getFile(
            id,
            if (densityDpi > DisplayMetrics.DENSITY_LOW && densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
                if (densityDpi <= DisplayMetrics.DENSITY_HIGH) VideoTypes.HDPI.value
                else VideoTypes.XHDPI.value
            } else VideoTypes.MDPI.value,
            VIDEO_CHILD_DIR_NAME,
            FileExtension.VIDEO
        ).doOnNext { fileInfo ->
            if (fileInfo.downloadedPercent == 100 && useExternalStorage(
                    SAVE_PHOTO_MESSAGE_TO_GALLERY,
                    hasExternalStoragePermission,
                    forbidExternalSave
                )
            ) {
                val srcFile = File(fileInfo.filePath)
                val fileName = id.toString()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveVideoInQ(srcFile, fileName)
                } else {
                    legacySaveVideo(srcFile, fileName)
                }
            }
        }
    }

    override fun getStoriesImage(id: Long): Flowable<FileInfo> =
        getFile(
            id,
            getStoryDensity(),
            IMAGE_CHILD_DIR_NAME,
            FileExtension.PNG
        )

    override fun getAnimatedGift(id: Long): Flowable<FileInfo> =
        getFile(id, ANIMATED_GIFT_RES_TYPE, LOTTIE_ANIM_DIR_NAME, FileExtension.JSON)

    /**
     * Ensures the cache subfolder exists before the repository writes into it.
     */
    override fun getFile(id: Long, resType: String, childDirName: String, fileExtension: FileExtension): Flowable<FileInfo> {
        val storage = getPersistentStorage(childDirName)
        return repository.getFile(id, storage, resType, fileExtension)
    }

    /**
     * Clears only the TTS, story image and video folders; lottie files are handled by the
     * age-based cleanup instead.
     */
    override fun cleanTmpFolder(type: ResourceType) {
        val dir = when (type) {
            ResourceType.TEXT_TO_SPEECH -> File(context.cacheDir, TTS_CHILD_DIR_NAME)
            ResourceType.STORIES -> File(context.cacheDir, IMAGE_CHILD_DIR_NAME)
            ResourceType.VIDEO -> File(context.cacheDir, VIDEO_CHILD_DIR_NAME)
        }
        repository.cleanFolder(dir)
    }

    /**
     * Maps device density to a story image variant; TVDPI shares the top variant with XXHDPI.
     */
    private fun getStoryDensity(): String {
        return when (deviceInfoUseCases.getScreenDensity()) {
            ScreenDensity.LDPI -> "story1"
            ScreenDensity.MDPI -> "story2"
            ScreenDensity.HDPI -> "story3"
            ScreenDensity.XHDPI -> "story4"
            ScreenDensity.TVDPI,
            ScreenDensity.XXHDPI -> "story5"
        }
    }

    private fun getPersistentStorage(childDirName: String): PersistentStorage {
        val file = File(context.cacheDir, childDirName)
        file.mkdirs()
        return PersistentStorage(file.path)
    }

    /**
     * Deletes entries whose last modification is older than the configured number of days.
     */
    private fun cleanCache(childDirName: String) {
        val ctm = System.currentTimeMillis()
        getPersistentStorage(childDirName).getFolder(childDirName)?.listFiles()?.forEach {
            // A missing config or a null value gives a zero TTL, so every entry modified before
            // this cleanup started is deleted; three days gives 259200000 ms.
            val ttl = TimeUnit.DAYS.toMillis(configUseCases.getJson(Config.RESOURCE_LOADER, ResourceLoaderConfig::class.java)?.lottieTtlDays ?: 0L)
            Log.i("TEST_ANIMATED_GIFT", "ttl:$ttl")
            if (ctm - it.lastModified() > ttl) {
                it.deleteRecursively()
            }
        }
    }

    private fun useExternalStorage(prefKey: String, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Boolean {
        // A blank key disables export; otherwise the stored setting defaults to enabled.
        val isPrefEnabled = if (prefKey.isNotBlank()) prefUseCases.get(prefKey, true) else false
        return !forbidExternalSave && isPrefEnabled && hasExternalStoragePermission
    }

    @Suppress("DEPRECATION")
    private fun legacySaveVideo(file: File, name: String) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath + "/" + appName + "/"
        val directory = File(path)
        try {
            val newFile = File(directory, "$name.mp4")
            // An existing file with the same id-based name is kept and the copy is skipped.
            if (newFile.exists()) return
            file.copyTo(newFile, true)
            // Tells the media scanner about the new file so it shows in the gallery.
            MediaScannerConnection.scanFile(context, arrayOf(newFile.absolutePath), arrayOfNulls(1), null)
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveVideoInQ(file: File, name: String) {
        val fileName = "$name.mp4"
        val contentResolver: ContentResolver = context.contentResolver
        val relativePath = Environment.DIRECTORY_MOVIES + "/" + appName + "/"
        // Skips the insert when a video with the same relative path and name is already in
        // MediaStore.
        if (isVideoNotExistQ(relativePath, fileName, contentResolver)) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, relativePath)
                // The pending flag keeps the entry hidden from other apps until the copy
                // completes.
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }

            val videoUri: Uri? = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

            try {
                val outputStream: OutputStream? = videoUri?.let { contentResolver.openOutputStream(it) }
                outputStream?.use { fos ->
                    FileInputStream(file).use { fis ->
                        fis.copyTo(fos)
                    }
                }
            } catch (t: Throwable) {
                CrashCollector.logException(t)
                // Removes the half-written pending entry so no empty video is left in the gallery.
                videoUri?.let { contentResolver.delete(it, null, null) }
                return
            }
            values.clear()
            // Clearing the pending flag publishes the finished video.
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            videoUri?.let {
                contentResolver.update(it, values, null, null)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun isVideoNotExistQ(path: String, fileName: String, contentResolver: ContentResolver): Boolean {
        val projection = arrayOf(MediaStore.Video.Media._ID)
        val selection = MediaStore.Video.Media.RELATIVE_PATH + "=?" + " AND " +
                MediaStore.Video.Media.DISPLAY_NAME + " like ?"
        val selectionArgs = arrayOf(path, fileName)
        // Despite its name, this is true when a matching row exists; a null cursor counts as no
        // match, so the save goes ahead.
        val isEmptyImages = contentResolver
            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
            ?.use {
                it.count > 0
            } ?: false
        return !isEmptyImages
    }

    override fun destroy() {
        // Cancels pending cleanup before stopping the executor that runs it.
        compositeDisposable.clear()
        singleThreadExecutor.shutdown()
    }
}
