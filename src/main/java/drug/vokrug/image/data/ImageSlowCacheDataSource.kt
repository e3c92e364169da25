/*
 * Keeps decoded bitmaps as image files under a BitmapStorage folder in the app cache directory,
 * with one subfolder per reference type. Each put first goes into the in-memory tmpCache map, so
 * plainGet can return a result before its file exists. The bitmap is then compressed to disk and
 * the map entry is dropped; this runs on a background pool when put is called from the main
 * thread. A read that misses the map decodes the file and refreshes its modified time, and
 * clear(policy) later compares that time against per-type TTLs. storeChunk streams raw bytes
 * straight into the plain reference path.
 */
package drug.vokrug.image.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import drug.vokrug.crash.CrashCollector
import drug.vokrug.crash.catchThrowable
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.domain.Task
import drug.vokrug.imageloader.domain.CachePolicy
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.runOnIo
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.inject.Inject

class ImageSlowCacheDataSource @Inject constructor(
        context: Context,
        private val memoryManager: IMemoryManager?
) : IImageCacheDataSource {
    private val cacheDir = File(context.applicationContext.cacheDir, "BitmapStorage")
    /**
     * Holds results whose file write is still pending; each entry is removed once saveToFile
     * returns for it.
     */
    private val tmpCache = ConcurrentHashMap<Task, drug.vokrug.image.domain.TaskResult>()
    /**
     * This five-thread pool is used only for writes started from the main thread.
     */
    private val saveFileScheduler = Schedulers.from(Executors.newFixedThreadPool(5))

    init {
        cacheDir.mkdirs()
    }

    override fun get(task: Task): Maybe<drug.vokrug.image.domain.TaskResult> {
        return Maybe.fromCallable { plainGet(task) }
    }

    override fun plainGet(task: Task): drug.vokrug.image.domain.TaskResult? {
        // A pending in-memory result takes priority over the file, because that file may not be
        // fully written yet.
        val cached = tmpCache[task]
        return if (cached == null) {
            val file = storedFile(task)
            if (!file.exists())
                return null

            // Touching the file marks it as recently used, so clear(policy) measures age from the
            // last read rather than from the write.
            file.setLastModified(System.currentTimeMillis())

            try {
                val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) }
                drug.vokrug.image.domain.TaskResult(task, bitmap, false)
            } catch (error: OutOfMemoryError) {
                CrashCollector.logException(error)
                memoryManager?.trimCaches()
                null
            }
        } else cached
    }

    internal fun getFile(task: Task): File = storedFile(task)

    override fun put(task: Task, result: drug.vokrug.image.domain.TaskResult) {
        tmpCache[task] = result
        // This keeps compression and disk I/O off the main thread; on any other thread the write
        // finishes before put returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Completable.complete()
                    .subscribeOn(saveFileScheduler)
                    .doOnComplete { saveToFileAndRemoveTask(task, result) }
                    .subscribe()
        } else {
            saveToFileAndRemoveTask(task, result)
        }
    }

    private fun saveToFileAndRemoveTask(task: Task, result: drug.vokrug.image.domain.TaskResult) {
        saveToFile(task, result)
        tmpCache.remove(task)
    }

    private fun ensureDirs(ref: ImageReference) {
        val resultFile = storedFile(ref)
        resultFile.parentFile.mkdirs()
    }

    private fun saveToFile(task: Task, result: drug.vokrug.image.domain.TaskResult) {
        ensureDirs(task.ref)
        val resultFile = storedFile(task)
        if (resultFile.exists()) {
            resultFile.delete()
        }

        catchThrowable {
            FileOutputStream(resultFile, false).use {
                // The format matches the extension that storedFile chooses: PNG when the
                // transformation needs alpha, JPEG otherwise, both at quality 100.
                val format = if (result.task.transformation.needAlphaSupport()) {
                    Bitmap.CompressFormat.PNG
                } else {
                    Bitmap.CompressFormat.JPEG
                }
                result.image?.compress(format, 100, it)
            }
        }
    }

    /**
     * Writes raw bytes to the untransformed path for ref. Index 0 truncates the file and every
     * later index appends, so chunks must arrive in order starting at 0.
     */
    fun storeChunk(ref: ImageReference, total: Long, index: Long, data: ByteArray) {
        ensureDirs(ref)
        val resultFile = storedFile(ref)
        FileOutputStream(resultFile, index != 0L).use {
            it.write(data)
        }
    }

    override fun clearAll() {
        cacheDir.listFiles()?.forEach { dir -> dir.deleteRecursively() }
    }

    fun clear(policy: CachePolicy) {
        runOnIo {
            val now = System.currentTimeMillis()
            cacheDir.listFiles()
                ?.filter { it.isDirectory }
                ?.forEach { dir ->
                    val specificPolicy = policy.specificTtl.keys.find { dir.name.startsWith(it) }
                        ?: ""
                    val clearTime = policy.specificTtl[specificPolicy] ?: policy.defaultTtl
                    dir?.listFiles { _, fileName -> imageFile(fileName) }
                        ?.forEach { file ->
                            val diff = now - file.lastModified()
                            if (diff > clearTime) {
                                file.delete()
                            }
                        }
                }
        }
    }

    override fun remove(task: Task) {
        tmpCache.remove(task)
        val file = storedFile(task)
        if (file.exists()) {
            file.delete()
        }
    }

    override fun getUri(task: Task): Uri = Uri.fromFile(storedFile(task))

    // Helpers
    private fun imageFile(fileName: String): Boolean {
        return fileName.endsWith(".jpeg") || fileName.endsWith(".png")
    }

    private fun storedFile(task: Task): File {
        // Example: ref type avatar with id 42 gives avatar/42.jpeg with no transformation, or
        // avatar/42_<description>.png when the transformation needs alpha.
        return if (task.transformation == Transformation.NONE) {
            storedFile(task.ref)
        } else {
            val ext = if (task.transformation.needAlphaSupport()) "png" else "jpeg"
            File(cacheDir, "${task.ref.type}/${task.ref.id}_${task.transformation.description}.$ext")
        }
    }

    private fun storedFile(ref: ImageReference): File {
        // NONE tasks and storeChunk share this path, so chunked downloads can be read back as
        // untransformed images.
        return File(cacheDir, "${ref.type}/${ref.id}.jpeg")
    }
}
