/*
 * Adapts Picasso's Cache interface onto ImageFastCacheDataSource by turning each string key into
 * an untransformed Task built with ImageReference(0, key). When ttl, in seconds, is positive, set
 * stamps each key with the current time. get then removes a key older than ttl before looking it
 * up, and clear and clearKeyUri drop the stamps along with the entries.
 */
package drug.vokrug.image.data

import android.graphics.Bitmap
import com.squareup.picasso.Cache
import drug.vokrug.image.domain.Task
import drug.vokrug.image.domain.TaskResult
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation
import java.util.HashMap

class PicassoCacheWrapper(
    private val delegate: ImageFastCacheDataSource,
    private val ttl: Int = 0
) : Cache {
    private val ttlMap: HashMap<String, Long> = HashMap<String, Long>()

    override fun get(key: String): Bitmap? {
        if (ttl > 0) {
            val time = ttlMap.get(key)
            if (time != null) {
                // ttl is in seconds and the stamp is in milliseconds; with ttl 60, a key set 61000
                // ms ago is removed before the lookup below.
                if (System.currentTimeMillis() - time > ttl * 1000) {
                    clearKeyUri(key)
                }
            }
        }
        val taskResult = delegate.plainGet(createTask(key))
        return taskResult?.image
    }

    override fun set(key: String, bitmap: Bitmap) {
        val task = createTask(key)
        if (ttl > 0) {
            ttlMap.set(key, System.currentTimeMillis())
        }
        delegate.put(task, TaskResult(task, bitmap, false))
    }

    private fun createTask(ref: String): Task {
        return Task(ImageReference(0, ref), Transformation.NONE, true)
    }

    override fun size(): Int {
        return delegate.size()
    }

    override fun maxSize(): Int {
        return delegate.cacheSize
    }

    override fun clear() {
        delegate.clearAll()
        ttlMap.clear()
    }

    override fun clearKeyUri(keyPrefix: String) {
        delegate.remove(createTask(keyPrefix))
        ttlMap.remove(keyPrefix)
    }
}
