/*
 * Keeps Task results in an in-memory LruCache that weighs each entry by its bitmap's byte count.
 * The budget is a configured percentage of the app's memory class, capped at a configured maximum.
 * get wraps plainGet in a Maybe that completes empty on a miss and marks hits with fromFastCache;
 * getUri always returns null.
 */
package drug.vokrug.image.data

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.util.LruCache

import drug.vokrug.config.Config
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult

import io.reactivex.Maybe

import javax.inject.Inject

class ImageFastCacheDataSource @Inject constructor(context: Context) : IImageCacheDataSource {
    val cacheSize: Int
    private val cache: LruCache<Task, TaskResult>

    init {
        cacheSize = calcMaxCacheSize(context)
        // Размер записи считается по объёму изображения в байтах
        cache = object : LruCache<Task, TaskResult>(cacheSize) {
            // A result without an image still weighs 1, so it counts against the budget.
            override fun sizeOf(key: Task?, value: TaskResult?): Int = value?.image?.byteCount ?: 1
        }
    }

    override fun get(task: Task): Maybe<TaskResult> {
        return Maybe.fromCallable { plainGet(task) }
            .map { it.copy(fromFastCache = true) }
    }

    override fun plainGet(task: Task): TaskResult? {
        return cache[task]
    }

    override fun put(task: Task, result: TaskResult) {
        cache.put(task, result)
    }

    override fun clearAll() {
        cache.evictAll()
    }

    override fun remove(task: Task) {
        cache.remove(task)
    }

    fun size(): Int {
        return cache.size()
    }

    override fun getUri(task: Task): Uri? = null

    private fun calcMaxCacheSize(context: Context): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = am.memoryClass
        // memoryClass is in megabytes, and 1.048576E6 converts it to bytes: e.g. 64 MB at 25
        // percent gives 16,777,216 bytes before the cap.
        val cacheSize = (memoryClass * 1.048576E6f * (Config.MEMORY_CACHE_PERCENT.int / 100.0f)).toInt()
        return Math.min(Config.MEMORY_CACHE_MAX_SIZE.int, cacheSize)
    }
}
